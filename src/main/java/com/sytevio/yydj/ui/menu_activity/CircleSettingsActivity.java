/*
 * Shows three circle switches, loads their current state as a bit mask from the server, and sends
 * each switch change as its own request. initData sets the switches from bits 1, 2 and 4 of
 * circleSet. Each switch's listener calls updateCircleSetting with index "0", "1" or "2". A failed
 * update puts that switch back, and the reverting flag stops the restore from starting another
 * request.
 */
package com.sytevio.yydj.ui.menu_activity;

import android.widget.Toast;

import butterknife.BindView;

import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.NoticeSetModel;
import com.sytevio.yydj.view.NoticesSettingsView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

/**
 * 圈子设置
 */
public class CircleSettingsActivity extends BaseActivity {
    @BindView(R.id.title)
    NormalTitleBar title;
    @BindView(R.id.circle_item_t1)
    NoticesSettingsView circleItemT1;
    @BindView(R.id.circle_item_t2)
    NoticesSettingsView circleItemT2;
    @BindView(R.id.circle_item_t3)
    NoticesSettingsView circleItemT3;
    /**
     * True only while onError puts a switch back; updateCircleSetting ignores any call made during
     * that time.
     */
    private boolean reverting;
    @Override
    public int getLayoutId() {
        return R.layout.activity_circle_settings;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        title.setTitleText("圈子设置").setOnBackFinish(this);
        initData();
        circleItemT1.setOnCheckedChangeListener(new NoticesSettingsView.OnSwitchChange() {
            @Override
            public void isCheck(boolean isCheck) {
                updateCircleSetting(isCheck,"0");
            }
        });
        circleItemT2.setOnCheckedChangeListener(new NoticesSettingsView.OnSwitchChange() {
            @Override
            public void isCheck(boolean isCheck) {
                updateCircleSetting(isCheck,"1");
            }
        });
        circleItemT3.setOnCheckedChangeListener(new NoticesSettingsView.OnSwitchChange() {
            @Override
            public void isCheck(boolean isCheck) {
                updateCircleSetting(isCheck,"2");
            }
        });
    }

    private void initData(){
        EasyHttp.get("/autha/circle/circleSet").execute(new SimpleCallBack<NoticeSetModel>() {
            @Override
            public void onError(ApiException e) {
                Toast.makeText(CircleSettingsActivity.this, "获取设置失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(NoticeSetModel model) {
                int circleSet = model.getCircleSet();
                StringBuilder sb = new StringBuilder();
                sb.append("onSuccess: ");
                sb.append(model.getCircleSet());
                // Bit 1 drives the first switch, bit 2 the second and bit 4 the third. Example:
                // circleSet 5 (binary 101) turns the first and third switches on and the second
                // off.
                int b1 = circleSet & 2;
                int b2 = circleSet & 4;
                circleItemT1.setSwitchOn((circleSet & 1) != 0);
                circleItemT2.setSwitchOn(b1 !=0);
                circleItemT3.setSwitchOn(b2 !=0);
            }
        });
    }

    /**
     * 修改开关
     */
    private void updateCircleSetting(final boolean flag,final String index){
        // Skips any change caused while a failed update is being undone, so no request goes out.
        if (reverting) return;
        // Sends one switch change at a time, with status "1" for on and "0" for off. If the
        // request fails, the switch is set back.
        EasyHttp.put("/autha/circle/circleSet")
                .upJson("circleCoding",index,"status",flag?"1":"0")
                .execute(new SimpleCallBack<Void>() {
                    @Override
                    public void onError(ApiException e) {
                        reverting = true;
                        // Puts the switch that sent this change back to its previous state.
                        switchFor(index).setSwitchOn(!flag);
                        reverting = false;
                        Toast.makeText(CircleSettingsActivity.this, "设置失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Void aVoid) {

                    }
                });
    }

    private NoticesSettingsView switchFor(String index){
        // Maps an index back to its switch: "0" is the first, "1" the second, and any other value
        // the third.
        return "0".equals(index) ? circleItemT1 : "1".equals(index) ? circleItemT2 : circleItemT3;
    }

}
