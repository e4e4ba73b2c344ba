/*
 * Polls the server for the result of one remote measurement and reports the outcome. Constructing
 * the object posts pollRunnable to the main looper, and each run sends one GET built from dataKey,
 * measureType and memberId if the context is still alive. Error code 204 schedules another run ten
 * seconds later. Success, code 205 or any other error removes pending runs, posts a sticky
 * CeLiangEvent and, while the context is alive, shows a confirm popup. Polling therefore continues
 * only through 204 responses and stops on any other outcome or a dead context.
 */
package com.sytevio.yydj.ui.main.newmain;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sytevio.yydj.R;
import com.sytevio.yydj.bean.CeLiangEvent;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.greenrobot.eventbus.EventBus;

/**
 * 测量结果轮询管理类
 */
public class MeasurePoller {

    private String measureType;
    private String memberId;
    private Context context;
    private String dataKey;

    /**
     * Bound to the main looper, so every run and every rescheduled run executes on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Each run makes one request; only handleError's 204 branch schedules the next run.
     */
    private final Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {

            /**
             * heartRatesRemoteData     心率
             * bloodPressureRemoteData  血压
             * bloodOxygenRemoteData    血氧
             * temperatureRemoteData    体温
             */
            if (!isContextAlive()) {
                // With a finished or destroyed activity, no request is made and nothing
                // reschedules, so polling ends here.
                return;
            }
            requestData(dataKey);

        }
    };

    /**
     * The first request is posted at once; there is no separate start call, so constructing the
     * object starts polling.
     */
    public MeasurePoller(String measureType, String dataKey, String memberId, Context context) {
        this.measureType = measureType;
        this.dataKey = dataKey;
        this.memberId = memberId;
        this.context = context;
        handler.post(pollRunnable);
    }

    /**
     * Only an Activity can be checked; any other Context counts as alive, e.g. an application
     * context always passes.
     */
    private boolean isContextAlive() {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    private void requestData(String dataKey) {
        // Path order is dataKey/measureType/memberId, e.g. heartRatesRemoteData, type t and member
        // 7 give /autha/v3/main/heartRatesRemoteData/t/7.
        EasyHttp.get("/autha/v3/main/"+dataKey+"/"+measureType+"/" + memberId)
                .execute(new SimpleCallBack<Void>() {
                    @Override
                    public void onError(ApiException e) {
                        handleError(e);
                    }

                    @Override
                    public void onSuccess(Void aVoid) {
                        // 测量完成，停止规律请求
                        String result = "";
                        // Maps the four known keys to a display label; any other key leaves the
                        // label empty, so the popup shows only the completion text.
                        switch (dataKey){
                            case "heartRatesRemoteData":
                                result = "心率";
                                break;
                            case "bloodPressureRemoteData":
                                result = "血压";
                                break;
                            case "bloodOxygenRemoteData":
                                result = "血氧";
                                break;
                            case "temperatureRemoteData":
                                result = "体温";
                                break;
                        }
                        if (isContextAlive())
                        new XPopup.Builder(context).autoDismiss(true)
                                .asConfirm("", result+"测量完成", "", "知道了", new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {

                                    }
                                }, null, true, R.layout.dialog_confirm).show();
                        // Removes any queued run, then posts completion as a sticky event, so
                        // subscribers that register later still receive it.
                        handler.removeCallbacks(pollRunnable);
                        EventBus.getDefault().postSticky(new CeLiangEvent(measureType,true));
                    }
                });

    }

    private void handleError(ApiException e) {
        // Only 204 keeps polling; 205 and the default branch act the same way: stop, post a failed
        // sticky CeLiangEvent with the code and message, then show the message.
        switch (e.getCode()) {
            case 205:
                handler.removeCallbacks(pollRunnable);
                EventBus.getDefault().postSticky(new CeLiangEvent(measureType,e.getCode(),e.getMessage(),false));
                if (isContextAlive())
                new XPopup.Builder(context).autoDismiss(true)
                        .asConfirm("", e.getMessage(), "", "知道了", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {

                            }
                        }, null, true, R.layout.dialog_confirm).show();
                break;
            // Reschedules the same runnable after 10 * 1000 ms, i.e. ten seconds, instead of
            // stopping.
            case 204:
                // 10秒后继续请求
                handler.postDelayed(pollRunnable, 10 * 1000);
                break;

            default:
                handler.removeCallbacks(pollRunnable);
                EventBus.getDefault().postSticky(new CeLiangEvent(measureType,e.getCode(),e.getMessage(),false));
                if (isContextAlive())
                new XPopup.Builder(context).autoDismiss(true)
                        .asConfirm("", e.getMessage(), "", "知道了", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {

                            }
                        }, null, true, R.layout.dialog_confirm).show();
                break;
        }
    }


}
