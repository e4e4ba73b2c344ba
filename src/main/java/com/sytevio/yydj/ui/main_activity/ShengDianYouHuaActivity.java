/*
 * Shows a watch's battery level and its battery mode (1 or 2, per the field comment) for the IMEI
 * passed in the intent. It lets the user switch to mode 2, open the custom settings screen, or
 * refresh the level. initView reads the intent extras, wires the click listeners and starts
 * initData, whose GET result fills batteryInfo and modeType and then drives refreshModeStyles.
 * Switching to mode 2 goes through a confirmation dialog, a POST, a sticky DeviceRefreshEvent and
 * a fresh initData. Each later return to the screen refetches through onResume, so changes made on
 * other screens show up here.
 */
package com.sytevio.yydj.ui.main_activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sytevio.yydj.R;
import com.sytevio.yydj.bean.DeviceRefreshEvent;
import com.sytevio.yydj.http.model.WatchBatteryMode;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.jaydenxiao.common.commonwidget.NoDoubleClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.greenrobot.eventbus.EventBus;

import pl.droidsonroids.gif.GifImageView;

import location.UserManager;

public class ShengDianYouHuaActivity extends BaseActivity{

    @BindView(R.id.title)
    NormalTitleBar title;
    @BindView(R.id.ll_refresh)
    LinearLayout ll_refresh;
    @BindView(R.id.tv11)
    TextView tv11;
    @BindView(R.id.tv12)
    TextView tv12;
    @BindView(R.id.tv13)
    TextView tv13;
    @BindView(R.id.tv14)
    TextView tv14;
    @BindView(R.id.tv15)
    TextView tv15;
    @BindView(R.id.tv16)
    TextView tv16;
    @BindView(R.id.tv21)
    TextView tv21;
    @BindView(R.id.tv22)
    TextView tv22;
    @BindView(R.id.tv23)
    TextView tv23;
    @BindView(R.id.tv24)
    TextView tv24;
    @BindView(R.id.tv25)
    TextView tv25;
    @BindView(R.id.tv_dianliang)
    TextView tv_dianliang;
    @BindView(R.id.iv_11)
    ImageView iv_11;
    @BindView(R.id.iv_12)
    ImageView iv_12;
    @BindView(R.id.iv_13)
    ImageView iv_13;
    @BindView(R.id.iv_21)
    ImageView iv_21;
    @BindView(R.id.iv_22)
    ImageView iv_22;
    @BindView(R.id.ll_zidingyi)
    LinearLayout ll_zidingyi;
    @BindView(R.id.rl_putong)
    RelativeLayout rl_putong;
    @BindView(R.id.rl_changxuhang)
    RelativeLayout rl_changxuhang;
    @BindView(R.id.gif_refresh)
    GifImageView gif_refresh;
    @BindView(R.id.iv_refresh)
    ImageView iv_refresh;

    /**
     * Read once from the intent in initView. It is used as the path segment or body value of every
     * request here.
     */
    private String imei;
    private String memberId;
    /**
     * Last response from getBatteryMode. It is null until the first successful fetch, so
     * refreshModeStyles must only run after one.
     */
    private WatchBatteryMode batteryInfo;
    //普通:1,长续航:2
    private int modeType = 1;
    /**
     * True until the first onResume. That first call is let through without a refetch, because
     * initView has just started one.
     */
    boolean resumed = true;
    @Override
    public int getLayoutId() {
        return R.layout.activity_shengdian_youhua;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        title.setTitleText("一键省电优化").setOnBackFinish(this);
        // The extras are read before initListener and initData, since initData's request path and
        // the listeners' requests use imei and memberId.
        imei = getIntent().getStringExtra("imei");
        memberId = getIntent().getStringExtra("memberId");
        initListener();
        SpannableString hintText=new SpannableString("一键关闭全部功能（包括脱腕提醒、即时测量），手表可使用接打电话明显延长使用时间");
        // Bolds offsets 9 to 14 and 16 to 19 (span ends are exclusive). This skips the bracket at
        // 8, the enumeration mark at 15 and the bracket at 20, and these offsets must move with
        // any change to the text.
        hintText.setSpan(new StyleSpan(Typeface.BOLD), 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        hintText.setSpan(new StyleSpan(Typeface.BOLD), 16, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv25.setText(hintText);
        initData();
    }

    private void initData() {
        UserManager.getInstance().getUserInfo().getId();
        // Fetches the current mode and battery level. A failure is ignored and leaves the previous
        // display.
        EasyHttp.get("/autha/v3/memberSetting/getBatteryMode/"+imei)
                .execute(new SimpleCallBack<WatchBatteryMode>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(WatchBatteryMode watchBatteryMode) {
                        batteryInfo = watchBatteryMode;
                        // The level is shown as the raw number followed by a percent sign, so 57
                        // becomes "57%".
                        tv_dianliang.setText(batteryInfo.getBatteryNum()+"%");
                        // modeType comes from the server here, so the styling follows the last
                        // fetched mode rather than the last tapped card.
                        modeType = watchBatteryMode.getBatteryMode();
                        refreshModeStyles();
                    }
                });
    }

    /**
     * Styles the two mode cards as selected or not: modeType 1 highlights rl_putong and its
     * custom-settings row, and any other value highlights rl_changxuhang. The badge on the
     * selected card (iv_11 or iv_21) uses one drawable when batteryModeStatus is nonzero and
     * another when it is zero. The unselected card's badge is hidden.
     */
    private void refreshModeStyles() {
        if(modeType == 1){//普通
            rl_putong.setBackgroundResource(R.drawable.bg_shengdian_green);
            ll_zidingyi.setBackgroundResource(R.drawable.bg_zidingyishezhi_green);
            tv11.setTextColor(getResources().getColor(R.color.white));
            tv12.setTextColor(getResources().getColor(R.color.color_E0FDEA));
            tv13.setTextColor(getResources().getColor(R.color.white));
            tv14.setTextColor(getResources().getColor(R.color.white));
            tv15.setTextColor(getResources().getColor(R.color.color_E0FDEA));
            tv16.setTextColor(getResources().getColor(R.color.white));
            iv_11.setImageResource(batteryInfo.getBatteryModeStatus()!=0?R.drawable.ic_dangqianmoshi:R.drawable.ic_qiehuanzhong);
            iv_11.setVisibility(View.VISIBLE);
            iv_12.setImageResource(R.drawable.ic_zidingyi_setting_white);
            iv_13.setImageResource(R.drawable.ic_arrow_right_white);

            rl_changxuhang.setBackgroundResource(R.drawable.bg_shengdian_gray);
            tv21.setTextColor(getResources().getColor(R.color.black));
            tv22.setTextColor(getResources().getColor(R.color.c999999));
            tv23.setTextColor(getResources().getColor(R.color.black));
            tv24.setTextColor(getResources().getColor(R.color.black));
            tv25.setTextColor(getResources().getColor(R.color.c999999));
            // iv_22 is visible only in the mode 2 layout.
            iv_21.setVisibility(View.GONE);
            iv_22.setVisibility(View.GONE);
        }else{//长续航
            rl_putong.setBackgroundResource(R.drawable.bg_shengdian_gray);
            ll_zidingyi.setBackgroundResource(R.drawable.bg_zidingyishezhi_gray);
            tv11.setTextColor(getResources().getColor(R.color.black));
            tv12.setTextColor(getResources().getColor(R.color.c999999));
            tv13.setTextColor(getResources().getColor(R.color.black));
            tv14.setTextColor(getResources().getColor(R.color.black));
            tv15.setTextColor(getResources().getColor(R.color.c999999));
            tv16.setTextColor(getResources().getColor(R.color.black));
            iv_11.setVisibility(View.GONE);
            iv_12.setImageResource(R.drawable.ic_zidingyi_setting_black);
            iv_13.setImageResource(R.drawable.ic_arrow_right_black);

            rl_changxuhang.setBackgroundResource(R.drawable.bg_shengdian_green);
            tv21.setTextColor(getResources().getColor(R.color.white));
            tv22.setTextColor(getResources().getColor(R.color.color_E0FDEA));
            tv23.setTextColor(getResources().getColor(R.color.white));
            tv24.setTextColor(getResources().getColor(R.color.white));
            tv25.setTextColor(getResources().getColor(R.color.color_E0FDEA));
            iv_21.setImageResource(batteryInfo.getBatteryModeStatus()!=0?R.drawable.ic_dangqianmoshi:R.drawable.ic_qiehuanzhong);
            iv_21.setVisibility(View.VISIBLE);
            iv_22.setVisibility(View.VISIBLE);
        }
    }

    private void initListener() {
        //普通
        rl_putong.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Tapping the card of the current mode does nothing.
                if(modeType == 1){
                    return;
                }
                // In mode 2 this card does not switch modes directly. It opens
                // ZiDingYiSettingActivity for the same IMEI, and onResume refetches the mode on
                // return.
                if(modeType == 2){
                    Intent intent = new Intent(ShengDianYouHuaActivity.this, ZiDingYiSettingActivity.class);
                    intent.putExtra("imei",imei);
                    startActivity(intent);
                }
            }
        });
        //自定义
        ll_zidingyi.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The custom-settings row opens the same screen whatever the mode.
                Intent intent = new Intent(ShengDianYouHuaActivity.this, ZiDingYiSettingActivity.class);
                intent.putExtra("imei",imei);
                startActivity(intent);
            }
        });
        //长续航
        rl_changxuhang.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if(modeType == 2){
                    return;
                }
                // Switching to mode 2 needs confirmation, and cancelling leaves everything as it
                // was.
                new XPopup.Builder(ShengDianYouHuaActivity.this)
                        .autoDismiss(Boolean.TRUE)
                        .asConfirm("温馨提示", "开启后，将切换到长续航模式，长续航模式将限制手表部分功能的使用，从而延长手表可用时长。不影响通话、定位（其它功能暂不可使用）。", "取消", "确定", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                EasyHttp.post("/autha/v3/memberSetting/setBatteryMode2")
                                        .upJson("imei",imei)
                                        .execute(new SimpleCallBack<WatchBatteryMode>() {
                                            @Override
                                            public void onError(ApiException e) {
                                                showShortToast(e.getMessage());
                                            }

                                            @Override
                                            public void onSuccess(WatchBatteryMode watchBatteryMode) {
                                                LogUtils.logd("onSuccess");
                                                // Posted as sticky, so a subscriber that registers
                                                // later still receives the refresh for this IMEI.
                                                EventBus.getDefault().postSticky(new DeviceRefreshEvent(imei));
                                                modeType = watchBatteryMode.getBatteryMode();
                                                // Refetches rather than calling refreshModeStyles
                                                // directly, so that batteryInfo and the level text
                                                // also reflect the new state.
                                                initData();
                                            }
                                        });
                            }
                        }, null, false, R.layout.dialog_confirm)
                        .show();
            }
        });
        //刷新电量
        ll_refresh.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                refreshBattery();
            }
        });
    }

    /**
     * Swaps the static refresh icon for the animated one while the request runs, and both
     * callbacks below put them back.
     */
    private void refreshBattery() {
        iv_refresh.setVisibility(View.GONE);
        gif_refresh.setVisibility(View.VISIBLE);
        EasyHttp.post("/autha/v3/main/getBatteryNum/")
                .upJson("imei",imei,"memberId",memberId)
                .execute(new SimpleCallBack<WatchBatteryMode>() {
            @Override
            public void onError(ApiException e) {
                iv_refresh.setVisibility(View.VISIBLE);
                gif_refresh.setVisibility(View.GONE);
                showShortToast(e.getMessage());
            }

            @Override
            public void onSuccess(WatchBatteryMode watchBatteryMode) {
                // On success the new level and the static icon appear only after a 1000 ms delay,
                // while an error restores the icon at once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tv_dianliang.setText(watchBatteryMode.getBatteryNum()+"%");
                        iv_refresh.setVisibility(View.VISIBLE);
                        gif_refresh.setVisibility(View.GONE);
                    }
                },1000);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        //第一次初始化不需要刷新，之后每次回到页面时刷新
        if (!resumed){
            // Refetches on every return, for example after ZiDingYiSettingActivity, so settings
            // changed there are shown.
            initData();
        }
        resumed = false;
    }
}
