/*
 * Lets the user turn server-side notice options on and off and set the slipCycle period in
 * minutes. loadNoticeSettings reads a bit mask and the user's stored cycle to fill the screen.
 * Each switch listener then sends only its own notice code and state through putNoticeSwitch. A
 * TextWatcher keeps the input text in slipCycle. Saving converts it to seconds, sends it, and on
 * success starts WatchSlideService with the same value.
 */
package com.sytevio.yydj.ui.menu_activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.NoticeSetModel;
import com.sytevio.yydj.http.model.User;
import com.sytevio.yydj.services.WatchSlideService;
import com.sytevio.yydj.view.NoticesSettingsView;
import com.sytevio.yydj.view.UMExpandLayout;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import location.UserManager;

/**
 * @Describe: 消息设置
 */

public class NoticesSettingsActivity extends BaseActivity {


    @BindView(R.id.notices_title)
    NormalTitleBar noticesTitle;
    @BindView(R.id.notices_item_t1)
    NoticesSettingsView noticesItemT1;
    @BindView(R.id.notices_item_t2)
    NoticesSettingsView noticesItemT2;
    @BindView(R.id.notices_item_t3)
    NoticesSettingsView noticesItemT3;
    @BindView(R.id.notices_item_t4)
    NoticesSettingsView noticesItemT4;
    @BindView(R.id.notices_item_t5)
    NoticesSettingsView noticesItemT5;
    @BindView(R.id.tuoshou_umexpandlayout)
    UMExpandLayout tuoshouUmexpandlayout;
    @BindView(R.id.tuoshou_switchcompat)
    SwitchCompat tuoshouSwitchcompat;
    @BindView(R.id.tuoshou_input)
    EditText tuoshouInput;
    @BindView(R.id.tuoshou_content_icon)
    ImageView tuoshouContentIcon;
    /**
     * The notices_item_t6 view is held as noticesItemDianZan and sends code 7. The notices_item_t7
     * view is noticesItemSOS and sends code 6.
     */
    @BindView(R.id.notices_item_t6)
    NoticesSettingsView noticesItemDianZan;
    @BindView(R.id.notices_item_t7)
    NoticesSettingsView noticesItemSOS;

    // 通知编码
    private static final int NOTICE_CODE_0 = 0;
    /**
     * Each code is also the bit position of the same option in the mask read by
     * loadNoticeSettings: code n is bit 1 << n, so code 5 is 0x20 and code 7 is 0x80.
     */
    private static final int NOTICE_CODE_1 = 1;
    private static final int NOTICE_CODE_2 = 2;
    private static final int NOTICE_CODE_3 = 3;
    private static final int NOTICE_CODE_4 = 4;
    private static final int NOTICE_CODE_5 = 5;
    private static final int NOTICE_CODE_6 = 6;
    private static final int NOTICE_CODE_7 = 7;

    // 周期
    private String slipCycle = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_notices_settings;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {

        noticesTitle.setTitleText(getString(R.string.menu_list_5))
                .setOnBackFinish(this);

        loadNoticeSettings();
        noticesItemT1.setOnCheckedChangeListener(new NoticesSettingsView.OnSwitchChange() {
            @Override
            public void isCheck(boolean isCheck) {
                LogUtils.logd("notices_item_t1" + isCheck);
                putNoticeSwitch(isCheck, NOTICE_CODE_0);
            }
        });
        noticesItemT2.setOnCheckedChangeListener(new NoticesSettingsView.OnSwitchChange() {
            @Override
            public void isCheck(boolean isCheck) {
                LogUtils.logd("notices_item_t2" + isCheck);
                putNoticeSwitch(isCheck, NOTICE_CODE_1);
            }
        });
        noticesItemT3.setOnCheckedChangeListener(new NoticesSettingsView.OnSwitchChange() {
            @Override
            public void isCheck(boolean isCheck) {
                LogUtils.logd("notices_item_t3" + isCheck);
                putNoticeSwitch(isCheck, NOTICE_CODE_2);
            }
        });
        noticesItemT4.setOnCheckedChangeListener(new NoticesSettingsView.OnSwitchChange() {
            @Override
            public void isCheck(boolean isCheck) {
                LogUtils.logd("notices_item_t4" + isCheck);
                putNoticeSwitch(isCheck, NOTICE_CODE_3);
            }
        });
        noticesItemT5.setOnCheckedChangeListener(new NoticesSettingsView.OnSwitchChange() {
            @Override
            public void isCheck(boolean isCheck) {
                LogUtils.logd("notices_item_t5" + isCheck);
                putNoticeSwitch(isCheck, NOTICE_CODE_4);
            }
        });
        // The tuoshou switch is a plain SwitchCompat, so it uses CompoundButton's listener instead
        // of OnSwitchChange. It still sends code 5 through the same method.
        tuoshouSwitchcompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogUtils.logd("notices_item_t6" + isChecked);
                putNoticeSwitch(isChecked, NOTICE_CODE_5);
            }
        });
        noticesItemSOS.setOnCheckedChangeListener(new NoticesSettingsView.OnSwitchChange() {
            @Override
            public void isCheck(boolean isCheck) {
                LogUtils.logd("notices_item_t7" + isCheck);
                putNoticeSwitch(isCheck, NOTICE_CODE_6);
            }
        });

        noticesItemDianZan.setOnCheckedChangeListener(new NoticesSettingsView.OnSwitchChange() {
            @Override
            public void isCheck(boolean isCheck) {
                LogUtils.logd("notices_item_t7" + isCheck);
                putNoticeSwitch(isCheck, NOTICE_CODE_7);
            }
        });

        // 周期输入监听
        tuoshouInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit is stored as raw text. It is checked only when save is pressed: by
                // the empty check in onClick and by the parse in saveSlipCycle.
                slipCycle = s.toString();
            }
        });
    }

    // 设置开关
    private void putNoticeSwitch(boolean isCheck, int NOTICE_CODE) {
        // The body is JSON with noticeCoding set to the code as text and status set to "1" or "0".
        // For example, turning SOS off sends noticeCoding "6" and status "0". On error only a
        // toast appears, and the switch keeps its new position.
        EasyHttp.put("/autha/client/noticeSet")
                .upJson("noticeCoding", "" + NOTICE_CODE, "status", isCheck ? "1" : "0")
                .execute(new SimpleCallBack<Void>() {
                    @Override
                    public void onError(ApiException e) {
                        showShortToast("保存失败");
                    }

                    @Override
                    public void onSuccess(Void ava) {
                    }
                });
    }

    // 加载设置开关
    private void loadNoticeSettings() {
        EasyHttp
                .get("/autha/client/noticeSet")
                .execute(new SimpleCallBack<NoticeSetModel>() {

                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(NoticeSetModel adm) {
                        // The mask holds one bit per option. With noticeSet 0x45 (69), bits 0x01,
                        // 0x04 and 0x40 are set, so t1, t3 and SOS are switched on and the rest
                        // are switched off.
                        Integer notice = adm.getNoticeSet();

                        int t1 = notice & 0x01;
                        int t2 = notice & 0x02;
                        int t3 = notice & 0x04;
                        int t4 = notice & 0x08;
                        int t5 = notice & 0x10;
                        int t6 = notice & 0x20;
                        int sos = notice & 0x40;
                        int dianZan = notice & 0x80;

                        noticesItemT1.setSwitchOn(t1 != 0);
                        noticesItemT2.setSwitchOn(t2 != 0);
                        noticesItemT3.setSwitchOn(t3 != 0);
                        noticesItemT4.setSwitchOn(t4 != 0);
                        noticesItemT5.setSwitchOn(t5 != 0);
                        tuoshouSwitchcompat.setChecked(t6 != 0);
                        noticesItemSOS.setSwitchOn(sos != 0);

                        noticesItemDianZan.setSwitchOn(dianZan != 0);
                    }
                });
        // The notice request has already been sent when this check runs, so a missing user only
        // skips the cycle lookup.
        User user = UserManager.getInstance().getUser();
        if (user == null) {
            showShortToast("获取用户信息失败");
            return;
        }
        // 获取当前用户信息
        EasyHttp.get("/autha/v3/client/info/" + user.getId())
                .execute(new SimpleCallBack<User>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onSuccess(User getUser) {
                        if (getUser != null) {
                            // The server value is in seconds and is shown in whole minutes. "1800"
                            // shows 30, and "90" shows 1 because the long division truncates.
                            String region = getUser.getSlipcycle();
                            // 脱手周期
                            long slipcycle = Long.parseLong(region) / 60;
                            slipCycle = slipcycle + "";
                            tuoshouInput.setText(slipCycle);
                        }
                    }
                });
    }

    @OnClick({R.id.tuoshou_content, R.id.tuoshou_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tuoshou_content:
                //实现展开与关闭
                if (tuoshouUmexpandlayout.isExpand()) {
                    tuoshouUmexpandlayout.collapse();
                    tuoshouContentIcon.setImageResource(R.mipmap.line_shouqi);
                } else {
                    tuoshouUmexpandlayout.expand();
                    tuoshouContentIcon.setImageResource(R.mipmap.line_zhankai);
                }
                break;
            case R.id.tuoshou_save:
                // Only empty text is caught here. Text that is not a whole number is caught when
                // saveSlipCycle parses it.
                if (TextUtils.isEmpty(slipCycle)) {
                    showShortToast("请设置脱手周期");
                } else {
                    saveSlipCycle();
                }
                break;
        }
    }

    // 周期保存
    private void saveSlipCycle() {
        final int seconds;
        try {
            // Converts minutes back to seconds, the inverse of the division on load: "30" becomes
            // 1800. Input such as "abc" lands in the catch and shows the same prompt as empty
            // input.
            seconds = Integer.parseInt(slipCycle) * 60;
        } catch (NumberFormatException e) {
            showShortToast("请设置脱手周期");
            return;
        }
        // The seconds go as a parameter named region, not as a JSON body as in putNoticeSwitch.
        EasyHttp.put("/autha/client/setSlipCycle")
                .params("region", String.valueOf(seconds))
                .execute(new SimpleCallBack<Void>() {
                    @Override
                    public void onError(ApiException e) {
                        showShortToast("保存失败");
                    }

                    @Override
                    public void onSuccess(Void a) {
                        showShortToast("保存成功");
                        // 启动服务
                        Intent intent = new Intent(NoticesSettingsActivity.this, WatchSlideService.class);
                        // The service is started only after the server has saved the value, and it
                        // receives the seconds as a string under "time".
                        intent.putExtra("time", seconds+"");
                        startService(intent);
                    }
                });
    }
}
