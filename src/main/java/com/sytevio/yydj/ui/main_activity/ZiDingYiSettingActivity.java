/*
 * Loads six battery-mode settings for the device whose imei arrives in the intent, shows each as
 * an on/off chip, lets the user toggle them and posts all six back when save is tapped. The six
 * int fields are the shared state. initData fills them from the GET response, each chip's click
 * handler flips one of them, and updateViews repaints all six chips from them every time. A
 * successful save posts a sticky DeviceRefreshEvent carrying the imei and closes the screen. A
 * failed load also closes it, while a failed save only shows a toast.
 */
package com.sytevio.yydj.ui.main_activity;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sytevio.yydj.R;
import com.sytevio.yydj.bean.DeviceRefreshEvent;
import com.sytevio.yydj.http.model.WatchBatteryMode;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.jaydenxiao.common.commonwidget.NoDoubleClickListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.greenrobot.eventbus.EventBus;

public class ZiDingYiSettingActivity extends BaseActivity {
    @BindView(R.id.title)
    NormalTitleBar title;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.tv_save)
    TextView tv_save;

    @BindView(R.id.tv1_1)
    TextView tv1_1;
    @BindView(R.id.tv1_2)
    TextView tv1_2;
    @BindView(R.id.tv1_3)
    TextView tv1_3;
    @BindView(R.id.tv1_4)
    TextView tv1_4;
    @BindView(R.id.tv1_5)
    TextView tv1_5;
    @BindView(R.id.tv1_6)
    TextView tv1_6;

    /**
     * locationCycle uses -1 for off and any other value for on. The other five use 1 for on and
     * any other value for off.
     */
    private int locationCycle = 0, sleepOn = 0, tcmOn = 0, cycleOn = 0, wearOn = 0, fallOn = 0;
    /**
     * Device id used in the GET path, the save body and the refresh event. It is replaced by the
     * intent extra, which is null when that extra is absent.
     */
    private String imei = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_zidingyi_setting;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        title.setTitleText("自定义设置").setOnBackFinish(this);

        if (getIntent() != null) {
            imei = getIntent().getStringExtra("imei");
        }

        // Colours the last five characters of each label green. For example, a 12-character label
        // gets the span over indices 7 to 12. Each label needs at least five characters, otherwise
        // the negative start makes setSpan throw.
        Spannable sb = new SpannableString(tv1.getText());
        sb.setSpan(new ForegroundColorSpan(Color.parseColor("#00CE30")), tv1.length() - 5, tv1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv1.setText(sb);

        Spannable sb2 = new SpannableString(tv2.getText());
        sb2.setSpan(new ForegroundColorSpan(Color.parseColor("#00CE30")), tv2.length() - 5, tv2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv2.setText(sb2);

        Spannable sb3 = new SpannableString(tv3.getText());
        sb3.setSpan(new ForegroundColorSpan(Color.parseColor("#00CE30")), tv3.length() - 5, tv3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv3.setText(sb3);

        Spannable sb4 = new SpannableString(tv4.getText());
        sb4.setSpan(new ForegroundColorSpan(Color.parseColor("#00CE30")), tv4.length() - 5, tv4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv4.setText(sb4);

        Spannable sb5 = new SpannableString(tv5.getText());
        sb5.setSpan(new ForegroundColorSpan(Color.parseColor("#00CE30")), tv5.length() - 5, tv5.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv5.setText(sb5);

        Spannable sb6 = new SpannableString(tv6.getText());
        sb6.setSpan(new ForegroundColorSpan(Color.parseColor("#00CE30")), tv6.length() - 5, tv6.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv6.setText(sb6);

        // initData runs after the listeners are set. Its callback overwrites all six fields, so a
        // toggle made before the response arrives is replaced by the loaded values.
        initListener();
        initData();
    }

    /**
     * Text, background drawable and text colour switch together: white text on the filled drawable
     * for on, and black text on the outlined drawable for off. Called after the load and after
     * every toggle.
     */
    private void updateViews() {
        tv1_1.setText(locationCycle == -1 ? "已关闭" : "已开启");
        tv1_2.setText(sleepOn == 1 ? "已开启" : "已关闭");
        tv1_3.setText(tcmOn == 1 ? "已开启" : "已关闭");
        tv1_4.setText(cycleOn == 1 ? "已开启" : "已关闭");
        tv1_5.setText(wearOn == 1 ? "已开启" : "已关闭");
        tv1_6.setText(fallOn == 1 ? "已开启" : "已关闭");

        tv1_1.setBackgroundResource(locationCycle == -1 ? R.drawable.round_stroke_999999 : R.drawable.round_1d7dee);
        tv1_2.setBackgroundResource(sleepOn == 1 ? R.drawable.round_1d7dee : R.drawable.round_stroke_999999);
        tv1_3.setBackgroundResource(tcmOn == 1 ? R.drawable.round_1d7dee : R.drawable.round_stroke_999999);
        tv1_4.setBackgroundResource(cycleOn == 1 ? R.drawable.round_1d7dee : R.drawable.round_stroke_999999);
        tv1_5.setBackgroundResource(wearOn == 1 ? R.drawable.round_1d7dee : R.drawable.round_stroke_999999);
        tv1_6.setBackgroundResource(fallOn == 1 ? R.drawable.round_1d7dee : R.drawable.round_stroke_999999);

        tv1_1.setTextColor(locationCycle == -1 ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white));
        tv1_2.setTextColor(sleepOn == 1 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black));
        tv1_3.setTextColor(tcmOn == 1 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black));
        tv1_4.setTextColor(cycleOn == 1 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black));
        tv1_5.setTextColor(wearOn == 1 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black));
        tv1_6.setTextColor(fallOn == 1 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black));
    }

    private void initData() {
        // The imei is appended as the last path segment of the GET request.
        EasyHttp.get("/autha/v3/memberSetting/getBatteryMode/" + imei).execute(new SimpleCallBack<WatchBatteryMode>() {
            @Override
            public void onSuccess(WatchBatteryMode t) {
                locationCycle = t.getLocationCycle();
                sleepOn = t.getSleepOn();
                tcmOn = t.getTcmOn();
                cycleOn = t.getCycleOn();
                wearOn = t.getWearOn();
                fallOn = t.getFallOn();

                updateViews();
            }

            @Override
            public void onError(ApiException e) {
                showShortToast(e.getMessage());
                // A failed load shows the server message and closes the screen instead of showing
                // the default field values.
                finish();
            }
        });
    }

    private void initListener() {
        tv1_1.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Swaps between -1 and 1, so a loaded cycle value is not kept. For example, a
                // loaded 5 becomes -1 on the first tap and 1 on the second, and 1 is what save
                // then sends.
                locationCycle = locationCycle == -1 ? 1 : -1;
                updateViews();
                // The save button appears after the first toggle and stays visible even if later
                // toggles restore the loaded values.
                tv_save.setVisibility(View.VISIBLE);
            }
        });

        tv1_2.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Flips between 1 and 0. Any loaded value other than 1 counts as off and becomes 1
                // on the first tap.
                sleepOn = sleepOn == 1 ? 0 : 1;
                updateViews();
                tv_save.setVisibility(View.VISIBLE);
            }
        });

        tv1_3.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                tcmOn = tcmOn == 1 ? 0 : 1;
                updateViews();
                tv_save.setVisibility(View.VISIBLE);
            }
        });

        tv1_4.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                cycleOn = cycleOn == 1 ? 0 : 1;
                updateViews();
                tv_save.setVisibility(View.VISIBLE);
            }
        });

        tv1_5.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                wearOn = wearOn == 1 ? 0 : 1;
                updateViews();
                tv_save.setVisibility(View.VISIBLE);
            }
        });

        tv1_6.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                fallOn = fallOn == 1 ? 0 : 1;
                updateViews();
                tv_save.setVisibility(View.VISIBLE);
            }
        });

        tv_save.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                // Sends every field as a string, unchanged ones included, so each save carries the
                // full set of six values with the imei.
                EasyHttp.post("/autha/v3/memberSetting/setBatteryMode1")
                        .upJson("imei", imei, "fallOn", fallOn + "", "wearOn", wearOn + "", "sleepOn", sleepOn + "", "tcmOn", tcmOn + "", "cycleOn", cycleOn + "", "locationCycle", locationCycle + "")
                        .execute(new SimpleCallBack<WatchBatteryMode>() {
                            @Override
                            public void onSuccess(WatchBatteryMode t) {
                                LogUtils.logd("onSuccess");
                                // A sticky post keeps the event available to subscribers that
                                // register after this activity has finished.
                                EventBus.getDefault().postSticky(new DeviceRefreshEvent(imei));

                                finish();
                            }

                            @Override
                            public void onError(ApiException e) {
                                // On failure the screen stays open with the edited values and the
                                // save button still visible, so save can be tapped again.
                                showShortToast(e.getMessage());
                            }
                        });
            }
        });
    }
}
