/*
 * Shows whether the signed-in member has bound each of two device kinds, and opens a bind or
 * unbind screen for a tapped row depending on that status. initView fetches the status from the
 * server, turns the two returned flags into row labels, and those labels later decide which screen
 * a tap opens. When one of the four bind or unbind launches returns RESULT_OK, the status is
 * fetched again so the rows match the server. Two more rows show a notice or open a shop web page.
 */
package com.sytevio.yydj.ui.menu_activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytevio.yydj.R;
import com.sytevio.yydj.common_utils.utils.WebUtils;
import com.sytevio.yydj.http.model.HasAllBingModel;
import com.sytevio.yydj.http.model.User;
import com.sytevio.yydj.view.BingDingAccountItem;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ThreadUtils;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import location.UserManager;

public class BingDingDeviceActivity extends BaseActivity {

    private static final int REQUEST_CODE_DEFAULT = 1;
    /**
     * Request codes for the four bind and unbind launches in onClick; onActivityResult refreshes
     * the status for any of them.
     */
    private static final int REQUEST_CODE_WATCH_BIND = 5;
    private static final int REQUEST_CODE_WATCH_UNBIND = 6;
    private static final int REQUEST_CODE_DEVICE_BIND = 7;
    private static final int REQUEST_CODE_DEVICE_UNBIND = 8;

    @BindView(R.id.title)
    NormalTitleBar title;
    @BindView(R.id.account_watch)
    BingDingAccountItem accountWatch;
    @BindView(R.id.account_device)
    BingDingAccountItem accountDevice;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bing_ding_device;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        title.setTitleText(getString(R.string.me_settings_b1_t3)).setOnBackFinish(this);
        refreshBindStatus();
    }

    /**
     * Needs a logged-in user; with none it posts a toast to the UI thread and sends no request.
     * Otherwise one GET keyed by the member id returns both bind flags.
     */
    private void refreshBindStatus() {
        User user = UserManager.getInstance().getUser();
        if (user == null) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showShortToast("请登录后绑定");
                }
            });
            return;
        }
        String id = user.getId();
        EasyHttp.get("/autha/devices/hasAllBind")
                .params("memberId", id)
                .execute(new SimpleCallBack<HasAllBingModel>() {
                    @Override
                    public void onSuccess(HasAllBingModel model) {
                        // The response can arrive after the screen is closed, and the rows are
                        // then left alone.
                        if (isDestroyed()) return;
                        // A flag of 0 becomes the unbound label and any other value the bound
                        // label; for example hasBindDevice0 = 1 and hasBindDevice1 = 0 mark the
                        // watch row bound and the device row unbound.
                        String bingStatus = model.getHasBindDevice0() == 0 ? "未绑定" : "已绑定";
                        accountWatch.setBingDingStatus(bingStatus);
                        bingStatus = model.getHasBindDevice1() == 0 ? "未绑定" : "已绑定";
                        accountDevice.setBingDingStatus(bingStatus);
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (isDestroyed()) return;
                        showShortToast("获取绑定状态失败");
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from one of the four bind or unbind launches triggers a
        // refresh; a cancelled screen leaves the rows as they were.
        if ((requestCode == REQUEST_CODE_WATCH_BIND || requestCode == REQUEST_CODE_WATCH_UNBIND
                || requestCode == REQUEST_CODE_DEVICE_BIND || requestCode == REQUEST_CODE_DEVICE_UNBIND)
                && resultCode == RESULT_OK) {
            refreshBindStatus();
        }
    }


    @OnClick({R.id.account_watch, R.id.account_device, R.id.account_go_jingdong, R.id.account_other_device})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.account_watch:
                // The choice rests on the row's label, which must match the literal written in
                // refreshBindStatus exactly; any other text leads to the bind screen.
                if (accountWatch.getBingDingStatus().equals("已绑定")) {
                    Bundle bundle = new Bundle();
                    // The watch row passes code "0" and the device row "1" in the bundle, so the
                    // same bind and unbind screens serve both rows.
                    bundle.putString("code", "0");
                    startActivityForResult(UnBingDingDetailActivity.class, bundle, REQUEST_CODE_WATCH_UNBIND);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("code", "0");
                    startActivityForResult(BingDingDetailActivity.class, bundle, REQUEST_CODE_WATCH_BIND);
                }
                break;
            case R.id.account_device:
                if (accountDevice.getBingDingStatus().equals("已绑定")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("code", "1");
                    startActivityForResult(UnBingDingDetailActivity.class, bundle, REQUEST_CODE_DEVICE_UNBIND);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("code", "1");
                    startActivityForResult(BingDingDetailActivity.class, bundle, REQUEST_CODE_DEVICE_BIND);
                }
                break;
            // No screen opens here; the row only shows a notice.
            case R.id.account_other_device:
                showShortToast("功能开发中，敬请期待");
                break;
            case R.id.account_go_jingdong:
                // Hands a page title and address to WebUtils.openWebPage; no result comes back, so
                // the bind status is not refreshed afterwards.
                WebUtils.openWebPage(this, "京东", "https://shop.m.jd.com/shop/home?shopId=12151892");
                break;
        }
    }


}
