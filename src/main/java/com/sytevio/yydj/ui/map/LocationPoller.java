/*
 * Polls a remote location endpoint on the main thread until it gives a final answer, then hands
 * the outcome to the rest of the app through sticky EventBus events. The constructor queues the
 * first request at once. Each response lands in one of two callbacks. Errors go to handleError,
 * which either queues the same runnable again after ten seconds or stops and shows a confirm
 * popup. The handler, pollTask and both keys are shared by every round, so one removeCallbacks on
 * pollTask cancels any retry still pending.
 */
package com.sytevio.yydj.ui.map;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sytevio.yydj.R;
import com.sytevio.yydj.bean.DingWeiEvent;
import com.sytevio.yydj.http.model.WatchCurrentLocationModel;
import com.jaydenxiao.common.commonutils.ToastUtils2;
import com.lxj.xpopup.XPopup;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.greenrobot.eventbus.EventBus;

import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Polls the location endpoint for one pair of keys. A 204 error retries every 10 seconds. Success
 * or any other code stops polling and posts a sticky DingWeiEvent. Polling also stops once the
 * screen that started it is finishing or destroyed.
 */
public class LocationPoller {
    private String firstKey;
    /**
     * Bound to the main looper, so pollTask and the popups run on the UI thread whichever thread
     * builds the poller.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One runnable for the whole life of the poller; removeCallbacks only matches this same
     * instance, so it must not be recreated per round.
     */
    private final Runnable pollTask = () -> fetchLocation();
    private String secondKey;
    /**
     * Serves both as the test for a gone host and as the owner of the popup window; a context that
     * is not an Activity never counts as gone.
     */
    private Context context;

    public LocationPoller(String firstKey, String secondKey, Context context) {
        this.firstKey = firstKey;
        this.secondKey = secondKey;
        this.context = context;
        // Queues the first request on the main looper instead of running it inside the
        // constructor.
        handler.post(pollTask);
    }


    private void fetchLocation() {
        // Both keys go into the path unchanged, e.g. keys "a" and "b" request
        // /autha/v3/main/locationRemoteData/a/b.
        EasyHttp.get("/autha/v3/main/locationRemoteData/" + firstKey + "/" + secondKey)
                .execute(new SimpleCallBack<WatchCurrentLocationModel>() {
                    @Override
                    public void onSuccess(WatchCurrentLocationModel model) {
                        ToastUtils2.showMessage("刷新成功");
                        // Drops any retry still queued, so a success ends the loop.
                        handler.removeCallbacks(pollTask);
                        // A sticky post lets a subscriber that registers later still receive this
                        // last result.
                        EventBus.getDefault().postSticky(new DingWeiEvent(firstKey,model,true));
                    }

                    @Override
                    public void onError(ApiException e) {
                        handleError(e);
                    }
                });
    }

    private boolean isHostGone() {
        return context instanceof Activity
                && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed());
    }

    private void handleError(ApiException e) {
        // Once the screen that started polling is finishing or gone, polling ends here and no
        // popup is shown on its window.
        if (isHostGone()) {
            return;
        }
        int code  =e.getCode();

        switch (code) {
            case 204:
                // 204：继续轮询
                handler.postDelayed(pollTask, 10000);
                break;

            default:
                // 停止轮询，触发全局事件
                handler.removeCallbacks(pollTask);
                // The failure event carries the code and message with the flag false, where the
                // success event passes true.
                EventBus.getDefault().postSticky(new DingWeiEvent(firstKey,code,e.getMessage(),false));
                // The confirm button adds no action of its own; autoDismiss closes the popup when
                // it is tapped.
                new XPopup.Builder(context).autoDismiss(true)
                        .asConfirm("", e.getMessage(), "", "知道了", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {

                            }
                        }, null, true, R.layout.dialog_confirm)
                        .show();
                break;
            // Code 205 takes the same steps as the default branch: stop, post the failure event,
            // show the popup.
            case 205:
                handler.removeCallbacks(pollTask);
                EventBus.getDefault().postSticky(new DingWeiEvent(firstKey,code,e.getMessage(),false));
                new XPopup.Builder(context).autoDismiss(true)
                        .asConfirm("", e.getMessage(), "", "知道了", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {

                            }
                        }, null, true, R.layout.dialog_confirm)
                        .show();

                break;
        }
    }
}
