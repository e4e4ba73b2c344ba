/*
 * Loads the setting record for the device given to newInstance, fills the switches, range rows,
 * level choices and reminder times from it, and lets the user edit that record in place. Each edit
 * first checks ready, then writes into the shared memberSetting model and posts a sticky
 * SettingChangeEvent carrying the IMEI and true. Nothing is sent to the server until a
 * SettingChangeItemEvent with the same IMEI arrives; that event uploads the whole model as JSON.
 * initData clears ready while it fills the views, so listener callbacks set off by that fill
 * change nothing. The fragment can also reset the device, edit the location mode, and open related
 * screens.
 */
package com.sytevio.yydj.ui.me_activity.middle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sytevio.yydj.R;
import com.sytevio.yydj.bean.MemberSettingDtoModel;
import com.sytevio.yydj.bean.SettingChangeEvent;
import com.sytevio.yydj.bean.SettingChangeItemEvent;
import com.sytevio.yydj.common_utils.utils.WebUtils;
import com.sytevio.yydj.http.constant.AppConfig;
import com.sytevio.yydj.http.model.DeviceData;
import com.sytevio.yydj.http.model.WatchCurrentLocationModel;
import com.sytevio.yydj.ui.main_activity.ShengDianYouHuaActivity;
import com.sytevio.yydj.ui.popup.DingWeiZhouQiSetPopup;
import com.sytevio.yydj.ui.popup.MyTimePickerPopup;
import com.sytevio.yydj.view.EmptyLayout;
import com.sytevio.yydj.view.OpenSettingsLine1View;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.CollectionUtils;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.jaydenxiao.common.commonutils.ToastUtils2;
import com.jaydenxiao.common.shape.layout.ShapeLinearLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import com.lxj.xpopupext.listener.TimePickerListener;

import java.util.Date;

import location.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentDeviceSetting0 extends BaseFragment {

    @BindView(R.id.chongzhi)
    ShapeLinearLayout chongzhi;
    @BindView(R.id.dingwei)
    ShapeLinearLayout dingwei;

    /**
     * Tapping ll_diya1 to ll_diya3 sets aiDbpValue to 1 to 3 in onClick. refreshDiastolicView then
     * marks the matching iv_diya image; the ll_gaoya and iv_gaoya views below work the same way
     * for aiSdpValue.
     */
    @BindView(R.id.ll_diya1)
    LinearLayout ll_diya1;
    @BindView(R.id.iv_diya1)
    ImageView iv_diya1;
    @BindView(R.id.iv_diya2)
    ImageView iv_diya2;
    @BindView(R.id.iv_diya3)
    ImageView iv_diya3;

    @BindView(R.id.ll_gaoya1)
    LinearLayout ll_gaoya1;
    @BindView(R.id.iv_gaoya1)
    ImageView iv_gaoya1;
    @BindView(R.id.iv_gaoya2)
    ImageView iv_gaoya2;
    @BindView(R.id.iv_gaoya3)
    ImageView iv_gaoya3;
    @BindView(R.id.empty_layout)
    EmptyLayout empty_layout;
    /**
     * xinlv, xueyang and tiwen each carry a switch plus a low/high range. shuaidao, shuimian and
     * tuowan use only the switch, since their saveRangeContent bodies are empty.
     */
    @BindView(R.id.xinlv)
    OpenSettingsLine1View xinlv;
    @BindView(R.id.xueyang)
    OpenSettingsLine1View xueyang;
    @BindView(R.id.tiwen)
    OpenSettingsLine1View tiwen;
    @BindView(R.id.shuaidao)
    OpenSettingsLine1View shuaidao;
    @BindView(R.id.shuimian)
    OpenSettingsLine1View shuimian;
    @BindView(R.id.tuowan)
    OpenSettingsLine1View tuowan;
    /**
     * Each switch maps to one on/off flag in memberSetting. switch_dingshi and switch_ai_zhongyi
     * ask for confirmation before turning on; the other two write at once.
     */
    @BindView(R.id.switch_dingshi)
    SwitchCompat switch_dingshi;
    @BindView(R.id.switch_gaoya)
    SwitchCompat switch_gaoya;
    @BindView(R.id.switch_diya)
    SwitchCompat switch_diya;
    @BindView(R.id.switch_ai_zhongyi)
    SwitchCompat switch_ai_zhongyi;

    @BindView(R.id.naozhong)
    ShapeLinearLayout naozhong;
    @BindView(R.id.ll_ai1)
    LinearLayout ll_ai1;
    @BindView(R.id.tv_ai1)
    TextView tv_ai1;
    @BindView(R.id.ll_ai2)
    LinearLayout ll_ai2;
    @BindView(R.id.tv_ai2)
    TextView tv_ai2;
    @BindView(R.id.ll_ai3)
    LinearLayout ll_ai3;
    @BindView(R.id.tv_ai3)
    TextView tv_ai3;

    @BindView(R.id.yijian_shengdian)
    ShapeLinearLayout yijian_shengdian;
    @BindView(R.id.ll_celiang_time)
    LinearLayout ll_celiang_time;

    /**
     * Set in readArguments from the "data" argument. Its IMEI keys the settings request, the
     * upload and every SettingChangeEvent.
     */
    private DeviceData device;
    /**
     * Non-null only when initView did the registration itself, which is what onDestroy checks
     * before unregistering.
     */
    private EventBus eventBus;

    /**
     * Null until the first settingDetail success. Each later success replaces it with the server
     * copy, so unsent edits held in the old object are dropped.
     */
    private MemberSettingDtoModel memberSetting;
    /**
     * Selected level, 1 to 3, starting at 1 until loaded. Any other value leaves all three check
     * images as they were.
     */
    private int aiSdpValue = 1;
    private int aiDbpValue = 1;
    /**
     * False until initData has filled the views. While it is false, every listener returns without
     * touching memberSetting or posting, so setChecked and setSwitchOn calls made during
     * populateViews are not taken as user edits.
     */
    private boolean ready = false;
    /**
     * Stays false while a tuowan confirmation dialog is open, and both dialog buttons set it back
     * to true.
     */
    private boolean wearRemindEnabled = true; // 佩戴提醒防抖标记

    boolean initialLoad = true;

    /**
     * Maps the key string to one model flag, storing checked as 1 and unchecked as 0. For example,
     * xinlv's isCheck(true) passes "5" and stores hrOn = 1. The change event is posted before the
     * switch, so a key not listed would still mark a change while setting nothing. The keys used
     * here are "4", "5", "9", "10", "11" and "17".
     */
    private void applySwitchValue(boolean checked, String key) {
        if (ready) {
            // change value
            EventBus.getDefault().postSticky(new SettingChangeEvent(device.getImei(), true));
            switch (key) {
                case "4":
                    memberSetting.setWearOn(checked ? 1 : 0);
                    break;
                case "5":
                    memberSetting.setHrOn(checked ? 1 : 0);
                    break;
                case "9":
                    memberSetting.setTemperatureOn(checked ? 1 : 0);
                    break;
                case "10":
                    memberSetting.setOxygenOn(checked ? 1 : 0);
                    break;
                case "11":
                    memberSetting.setFallOn(checked ? 1 : 0);
                    break;
                case "17":
                    memberSetting.setSleepOn(checked ? 1 : 0);
                    break;
            }
        }
    }

    /**
     * Installs every edit listener once from initView, before any data arrives. The ready flag
     * keeps these listeners inert until initData finishes filling the views.
     */
    private void setupListeners() {
        xinlv.setOnLayoutListener(new OpenSettingsLine1View.OnLayoutListener() {
            @Override
            public void isCheck(boolean open) {
                applySwitchValue(open, "5");
            }

            @Override
            public void saveContent(String content) {
                // Shows a fixed toast and stores nothing; the same holds for every row's
                // saveContent.
                ToastUtils2.show("12e1");
            }

            @Override
            public void saveRangeContent(String stringStart, String stringEnd) {
                // Both strings must parse as doubles; text that is not a number is ignored, and no
                // change event is posted for it. For example, "60" and "100" become 60.0 and 100.0.
                double[] range = FragmentDeviceSetting2.parseRange(stringStart, stringEnd);
                if (ready && range != null) {
                    EventBus.getDefault().postSticky(new SettingChangeEvent(device.getImei(), true));
                    memberSetting.setHrLow(range[0]);
                    memberSetting.setHrHigh(range[1]);
                }
            }
        });
        xueyang.setOnLayoutListener(new OpenSettingsLine1View.OnLayoutListener() {
            @Override
            public void isCheck(boolean open) {
                applySwitchValue(open, "10");
            }

            @Override
            public void saveContent(String content) {
                ToastUtils2.show("12e1");
            }

            @Override
            public void saveRangeContent(String stringStart, String stringEnd) {
                double[] range = FragmentDeviceSetting2.parseRange(stringStart, stringEnd);
                if (ready && range != null) {
                    EventBus.getDefault().postSticky(new SettingChangeEvent(device.getImei(), true));
                    memberSetting.setOxygenLow(range[0]);
                    memberSetting.setOxygenHigh(range[1]);
                }
            }
        });
        tiwen.setOnLayoutListener(new OpenSettingsLine1View.OnLayoutListener() {
            @Override
            public void isCheck(boolean open) {
                applySwitchValue(open, "9");
            }

            @Override
            public void saveContent(String content) {
                ToastUtils2.show("12e1");
            }

            @Override
            public void saveRangeContent(String stringStart, String stringEnd) {
                double[] range = FragmentDeviceSetting2.parseRange(stringStart, stringEnd);
                if (ready && range != null) {
                    EventBus.getDefault().postSticky(new SettingChangeEvent(device.getImei(), true));
                    memberSetting.setTemperatureLow(range[0]);
                    memberSetting.setTemperatureHigh(range[1]);
                }
            }
        });
        shuaidao.setOnLayoutListener(new OpenSettingsLine1View.OnLayoutListener() {
            @Override
            public void isCheck(boolean open) {
                // Turning shuaidao on while ready opens a confirm dialog, and the flag is written
                // only on confirm. Cancel flips the row back with setSwitchOn(!open). Turning it
                // off, or any call before ready, goes straight to applySwitchValue, which ignores
                // calls made before ready.
                if (ready && open) {
                    new XPopup.Builder(getActivity()).autoDismiss(true).asConfirm("温馨提示", "开启后，将会降低手表待机时长，加快设备电量消耗", "取消", "确定", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            applySwitchValue(open, "11");
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {
                            shuaidao.setSwitchOn(!open);
                        }
                    }, false, R.layout.dialog_confirm).show();
                } else {
                    applySwitchValue(open, "11");
                }
            }

            @Override
            public void saveContent(String content) {
                ToastUtils2.show("12e1");
            }

            @Override
            public void saveRangeContent(String stringStart, String stringEnd) {

            }
        });
        shuimian.setOnLayoutListener(new OpenSettingsLine1View.OnLayoutListener() {
            @Override
            public void isCheck(boolean open) {
                // Same confirm-on-enable pattern as shuaidao, writing sleepOn through key "17".
                if (ready && open) {
                    new XPopup.Builder(getActivity()).autoDismiss(true).asConfirm("温馨提示", "开启后，将会降低手表待机时长，加快设备电量消耗", "取消", "确定", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            applySwitchValue(open, "17");
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {
                            shuimian.setSwitchOn(!open);
                        }
                    }, false, R.layout.dialog_confirm).show();
                } else {
                    applySwitchValue(open, "17");
                }
            }

            @Override
            public void saveContent(String content) {
                ToastUtils2.show("12e1");
            }

            @Override
            public void saveRangeContent(String stringStart, String stringEnd) {

            }
        });
        tuowan.setOnLayoutListener(new OpenSettingsLine1View.OnLayoutListener() {
            @Override
            public void isCheck(boolean open) {
                // The text depends on direction. Unlike the other rows, turning tuowan on or off
                // both require confirmation.
                String hintMsg = open ? "手表感知意外摘下时将提醒您（此功能会消耗更多电量）。让您佩戴更安心。" : "关闭后，手表摘下时将暂停提醒服务。需要时请重新开启。";

                // 添加防抖逻辑：如果 ready 为 false 或者 wearRemindEnabled 为 false，则直接返回
                if (!ready || !wearRemindEnabled)
                    return;

                // 设置 wearRemindEnabled 为 false，防止多次触发
                wearRemindEnabled = false;

                // Back press and outside touch are disabled, so the dialog can end only through
                // confirm or cancel. Both of those reset wearRemindEnabled; any other exit would
                // leave the flag false and block every later tuowan toggle.
                new XPopup.Builder(getActivity()).autoDismiss(true).dismissOnBackPressed(false).dismissOnTouchOutside(false).asConfirm("温馨提示", hintMsg, "取消", "确定", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        applySwitchValue(open, "4");
                        wearRemindEnabled = true; // 重置防抖标记
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        // The row is flipped back before the flag is reset. If setSwitchOn reports
                        // through isCheck, that call still sees wearRemindEnabled false and
                        // returns without opening a second dialog.
                        tuowan.setSwitchOn(!open);
                        wearRemindEnabled = true; // 重置防抖标記
                    }
                }, false, R.layout.dialog_confirm).show();
            }

            @Override
            public void saveContent(String content) {
                ToastUtils2.show("12e1");
            }

            @Override
            public void saveRangeContent(String stringStart, String stringEnd) {

            }
        });
        switch_dingshi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Trace for ready, user turns the switch on, then taps cancel: setChecked(false)
                // in onCancel fires this listener again with isChecked false, since CompoundButton
                // notifies on a state change. That call takes the else-if branch, writes cycleOn
                // 0, and posts a change event.
                if (ready && isChecked) {
                    new XPopup.Builder(getActivity()).autoDismiss(true).asConfirm("温馨提示", "开启后，将会降低手表待机时长，加快设备电量消耗", "取消", "确定", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            if (ready) {
                                memberSetting.setCycleOn(isChecked ? 1 : 0);
                                EventBus.getDefault().postSticky(new SettingChangeEvent(device.getImei(), true));
                            }
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {
                            switch_dingshi.setChecked(!isChecked);
                        }
                    }, false, R.layout.dialog_confirm).show();
                } else if (ready) {
                    memberSetting.setCycleOn(isChecked ? 1 : 0);
                    EventBus.getDefault().postSticky(new SettingChangeEvent(device.getImei(), true));
                }
            }
        });
        switch_gaoya.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // No confirmation here: any change while ready marks the settings changed and
                // stores aiSdpOn as 1 or 0. switch_diya below does the same for aiDbpOn.
                if (ready) {
                    EventBus.getDefault().postSticky(new SettingChangeEvent(device.getImei(), true));
                    memberSetting.setAiSdpOn(isChecked ? 1 : 0);
                }
            }
        });
        switch_diya.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (ready) {
                    EventBus.getDefault().postSticky(new SettingChangeEvent(device.getImei(), true));
                    memberSetting.setAiDbpOn(isChecked ? 1 : 0);
                }
            }
        });
        switch_ai_zhongyi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same flow as switch_dingshi but for tcmOn. Here the event is posted before the
                // model is written, whereas switch_dingshi writes first.
                if (ready && isChecked) {
                    new XPopup.Builder(getActivity()).autoDismiss(true).asConfirm("温馨提示", "开启后，将会降低手表待机时长，加快设备电量消耗", "取消", "确定", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            if (ready) {
                                EventBus.getDefault().postSticky(new SettingChangeEvent(device.getImei(), true));
                                memberSetting.setTcmOn(isChecked ? 1 : 0);
                            }
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {
                            switch_ai_zhongyi.setChecked(!isChecked);
                        }
                    }, false, R.layout.dialog_confirm).show();
                } else if (ready) {
                    EventBus.getDefault().postSticky(new SettingChangeEvent(device.getImei(), true));
                    memberSetting.setTcmOn(isChecked ? 1 : 0);
                }
            }
        });
    }

    /**
     * The DeviceData is stored under "data", the key readArguments reads back. putSerializable
     * needs it to be Serializable.
     */
    public static FragmentDeviceSetting0 newInstance(DeviceData data) {
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        FragmentDeviceSetting0 fragment = new FragmentDeviceSetting0();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Does two jobs. When ready, it stores aiDbpValue in memberSetting and marks the settings
     * changed. In every case it redraws the three images so the chosen one shows ic_check_ok; for
     * example, tapping ll_diya2 sets 2, giving iv_diya2 ok and the other two no. Called from
     * populateViews, ready is false, so only the images change.
     */
    private void refreshDiastolicView() {
        if (ready) {
            EventBus.getDefault().postSticky(new SettingChangeEvent(device.getImei(), true));
            memberSetting.setAiDbpValue(aiDbpValue);
        }
        switch (aiDbpValue) {
            case 1:
                iv_diya1.setImageResource(R.drawable.ic_check_ok);
                iv_diya2.setImageResource(R.drawable.ic_check_no);
                iv_diya3.setImageResource(R.drawable.ic_check_no);
                break;
            case 2:
                iv_diya1.setImageResource(R.drawable.ic_check_no);
                iv_diya2.setImageResource(R.drawable.ic_check_ok);
                iv_diya3.setImageResource(R.drawable.ic_check_no);
                break;
            case 3:
                iv_diya1.setImageResource(R.drawable.ic_check_no);
                iv_diya2.setImageResource(R.drawable.ic_check_no);
                iv_diya3.setImageResource(R.drawable.ic_check_ok);
                break;
        }
    }

    /**
     * Mirror of refreshDiastolicView for aiSdpValue, setAiSdpValue and the iv_gaoya images.
     */
    private void refreshSystolicView() {
        if (ready) {
            EventBus.getDefault().postSticky(new SettingChangeEvent(device.getImei(), true));
            memberSetting.setAiSdpValue(aiSdpValue);
        }
        switch (aiSdpValue) {
            case 1:
                iv_gaoya1.setImageResource(R.drawable.ic_check_ok);
                iv_gaoya2.setImageResource(R.drawable.ic_check_no);
                iv_gaoya3.setImageResource(R.drawable.ic_check_no);
                break;
            case 2:
                iv_gaoya1.setImageResource(R.drawable.ic_check_no);
                iv_gaoya2.setImageResource(R.drawable.ic_check_ok);
                iv_gaoya3.setImageResource(R.drawable.ic_check_no);
                break;
            case 3:
                iv_gaoya1.setImageResource(R.drawable.ic_check_no);
                iv_gaoya2.setImageResource(R.drawable.ic_check_no);
                iv_gaoya3.setImageResource(R.drawable.ic_check_ok);
                break;
        }
    }

    /**
     * Its one caller is initData's success path, which has cleared ready first. So the listener
     * callbacks its setChecked and setSwitchOn calls may fire neither write back nor post. Each
     * level is assigned to its field before its refresh method runs, so the images show the loaded
     * value.
     */
    private void populateViews() {
        empty_layout.setErrorType(4);
        xinlv.setSwitchOn(memberSetting.getHrOn() == 1);
        xinlv.setRange(memberSetting.getHrLow(), memberSetting.getHrHigh());
        xueyang.setSwitchOn(memberSetting.getOxygenOn() == 1);
        xueyang.setRange(memberSetting.getOxygenLow(), memberSetting.getOxygenHigh());
        tiwen.setSwitchOn(memberSetting.getTemperatureOn() == 1);
        tiwen.setRange(memberSetting.getTemperatureLow(), memberSetting.getTemperatureHigh());
        switch_gaoya.setChecked(memberSetting.getAiSdpOn() == 1);
        aiSdpValue = memberSetting.getAiSdpValue();
        refreshSystolicView();
        switch_diya.setChecked(memberSetting.getAiDbpOn() == 1);
        aiDbpValue = memberSetting.getAiDbpValue();
        refreshDiastolicView();
        switch_dingshi.setChecked(memberSetting.getCycleOn() == 1);
        switch_ai_zhongyi.setChecked(memberSetting.getTcmOn() == 1);
        // The labels update only when the list has at least three entries. A list of two leaves
        // all three labels showing their earlier text, and entries past the third are not shown.
        if (!CollectionUtils.isEmpty(memberSetting.getTcmRemindList()) && memberSetting.getTcmRemindList().size() > 2) {
            tv_ai1.setText(memberSetting.getTcmRemindList().get(0));
            tv_ai2.setText(memberSetting.getTcmRemindList().get(1));
            tv_ai3.setText(memberSetting.getTcmRemindList().get(2));
        }
        shuaidao.setSwitchOn(memberSetting.getFallOn() == 1);
        shuimian.setSwitchOn(memberSetting.getSleepOn() == 1);
        tuowan.setSwitchOn(memberSetting.getWearOn() == 1);
    }

    /**
     * Index 1 to 3 picks which tv_ai label and which list slot the chosen hour and minute go to.
     * Focus is taken off the three range rows before the popup opens.
     */
    private void showTimePicker(int index) {
        // Clear focus on the range inputs
        xinlv.clearAllFocus();
        xueyang.clearAllFocus();
        tiwen.clearAllFocus();

        MyTimePickerPopup pick = new MyTimePickerPopup(getActivity()).setMode(MyTimePickerPopup.Mode.HM).setListener(new TimePickerListener() {
            @Override
            public void onTimeConfirm(Date date, View v) {
                String stringTime = TimeUtil.formatDate(date, TimeUtil.HOUR_MINUTE_PATTERN);
                // The label changes even when the model does not, for example before the first
                // load or when the list is shorter than index.
                if (index == 1)
                    tv_ai1.setText(stringTime);
                else if (index == 2)
                    tv_ai2.setText(stringTime);
                else if (index == 3)
                    tv_ai3.setText(stringTime);

                if (ready && memberSetting.getTcmRemindList() != null && memberSetting.getTcmRemindList().size() >= index) {
                    EventBus.getDefault().postSticky(new SettingChangeEvent(device.getImei(), true));
                    // index 1..3 writes list position 0..2. List.set only replaces an existing
                    // entry, so the pick is stored only when the list is at least index long.
                    memberSetting.getTcmRemindList().set(index - 1, stringTime);
                }
            }

            @Override
            public void onTimeChanged(Date date) {

            }

            @Override
            public void onCancel() {

            }
        });
        new XPopup.Builder(getActivity()).asCustom(pick).show();
    }

    /**
     * Not sticky, so only a SettingChangeItemEvent posted while this fragment is registered is
     * handled, and an earlier one is not replayed. Only events for this fragment's IMEI submit
     * memberSetting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSettingChangeItem(SettingChangeItemEvent event) {
        if (event.getImei().equals(device.getImei())) {
            // Clear focus on the range inputs before saving
            xinlv.clearAllFocus();
            xueyang.clearAllFocus();
            tiwen.clearAllFocus();

            try {
                // The model goes through Gson and then org.json because upJsonObj takes a
                // JSONObject. The whole record is sent, including the im field that initData set.
                // A JSONException while parsing Gson's output is rethrown unchecked.
                Gson gson = new Gson();
                String json = gson.toJson(memberSetting);
                JSONObject jsonObject = new JSONObject(json);
                EasyHttp.post("autha/v3/memberSetting/settingSubmit").upJsonObj(jsonObject).execute(new SimpleCallBack<Void>() {
                    @Override
                    public void onError(ApiException e) {
                        showShortToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(Void memberSettingModel) {
                        // Success only shows a toast; no SettingChangeEvent is posted and
                        // memberSetting is left as it is.
                        showLongToast("保存后数据约10分钟同步至手表，需保持手表开机且网络畅通。");
                    }
                });
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Nothing is sent until the user confirms. The cancel listener is null, so cancel just closes
     * the dialog. The server result is reported only by toast, and no local state is cleared.
     */
    public void resetDevice() {
        new XPopup.Builder(getActivity()).autoDismiss(true).asConfirm("", "重置操作将清空本设备\n所有绑定数据", "取消", "确定", new OnConfirmListener() {
            @Override
            public void onConfirm() {
                String imei = device.getImei();
                EasyHttp.post("/autha/v3/memberDevice/resetDevice/" + imei).execute(new SimpleCallBack<Void>() {
                    @Override
                    public void onError(ApiException e) {
                        showShortToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(Void arg0) {
                        showShortToast("重置成功");
                    }
                });
            }
        }, null, false, R.layout.dialog_confirm).show();
    }

    /**
     * Keyed by the logged-in user's id, not the device IMEI. It fetches the current mode, opens
     * the picker with that mode selected, and sends the user's choice back with a PUT.
     */
    public void showLocationModePicker() {
        String userId = UserManager.getInstance().getUser().getId();
        EasyHttp.get("/autha/devices/locationMode/" + userId).execute(new SimpleCallBack<WatchCurrentLocationModel>() {
            // A failed fetch shows the error and no popup opens.
            @Override
            public void onError(ApiException e) {
                showToast(e.getMessage());
            }

            @Override
            public void onSuccess(WatchCurrentLocationModel arg0) {
                // A null body shows the failure toast. A body whose mode is null does nothing at
                // all. The mode must be integer text, for example "2" parses to 2; other text
                // makes parseInt throw.
                if (arg0 != null) {
                    if (arg0.getMode() != null) {
                        int mode = Integer.parseInt(arg0.getMode());
                        new XPopup.Builder(getContext())
                                .moveUpToKeyboard(false)
                                .enableDrag(false)
                                .popupAnimation(PopupAnimation.TranslateFromBottom)
                                .dismissOnTouchOutside(true)
                                .dismissOnBackPressed(true)
                                .asCustom(new DingWeiZhouQiSetPopup(getContext(), mode, new DingWeiZhouQiSetPopup.SelectListener() {
                                    @Override
                                    public void onSelected(int selectedMode) {
                                        // The selected mode goes in the path after the user id.
                                        // Errors show a fixed toast instead of the server message.
                                        EasyHttp.put("/autha/devices/locationMode/" + userId + "/" + selectedMode)
                                            .execute(new SimpleCallBack<Void>() {
                                                @Override
                                                public void onError(ApiException e) {
                                                    showShortToast("设置失败");
                                                }

                                                @Override
                                                public void onSuccess(Void arg) {
                                                    showShortToast("设置成功");
                                                }
                                            });
                                    }
                                }))
                                .show();
                    }
                } else {
                    showShortToast("获取失败");
                }
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_device_setting0;
    }

    @Override
    public void readArguments() {
        // device must be set before initData runs, since the request path is built from its IMEI.
        device = (DeviceData) getArguments().getSerializable("data");
    }

    /**
     * Runs from initView and again on each tap of the empty layout, so it also serves as retry. On
     * error only the empty layout changes, and memberSetting keeps whatever it held before.
     */
    public void initData() {
        EasyHttp.get("autha/v3/memberSetting/settingDetail/" + device.getImei()).execute(new SimpleCallBack<MemberSettingDtoModel>() {
            @Override
            public void onError(ApiException e) {
                showShortToast(e.getMessage());
                empty_layout.setErrorType(1);
                empty_layout.setErrorImag(R.drawable.img_no_network);
            }

            @Override
            public void onSuccess(MemberSettingDtoModel arg0) {
                // ready is cleared before the model is replaced and the views filled, so callbacks
                // from populateViews neither post true events nor write into the new model. The
                // false event is posted after the fill, so it is the latest sticky
                // SettingChangeEvent a later subscriber receives. ready turns true only once that
                // is done.
                ready = false;
                memberSetting = arg0;
                // Copies the device IMEI into the model, so the uploaded JSON carries it and
                // onClick can read it back through getIm.
                memberSetting.setIm(device.getImei());
                populateViews();
                EventBus.getDefault().postSticky(new SettingChangeEvent(device.getImei(), false));
                ready = true;
            }
        });
    }

    @Override
    protected void initView() {

        // EventBus rejects a second registration of the same subscriber, so registration happens
        // only when this instance is not yet registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            eventBus = EventBus.getDefault();
            eventBus.register(this);
        }

        // Tapping the empty layout reloads the settings through initData.
        empty_layout.setErrorType(2);
        empty_layout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });

        setupListeners();
        initData();
    }

    /**
     * Level rows set aiDbpValue or aiSdpValue and redraw; ll_ai rows open the time picker for
     * their slot. The other ids open the reset dialog, the location-mode picker, a help web page
     * or another screen.
     */
    @OnClick({R.id.chongzhi, R.id.dingwei, R.id.tv_tips, R.id.yijian_shengdian, R.id.ll_celiang_time, R.id.ll_diya1, R.id.ll_diya2, R.id.ll_diya3, R.id.ll_gaoya1, R.id.ll_gaoya2, R.id.ll_gaoya3, R.id.ll_ai1, R.id.ll_ai2, R.id.ll_ai3, R.id.naozhong})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chongzhi:
                resetDevice();
                break;
            case R.id.dingwei:
                showLocationModePicker();
                break;
            case R.id.tv_tips:
                WebUtils.openWebPage(getActivity(), "如何让手表更省电", AppConfig.staticBaseUrl + "/yq/pages/index/conceal?keyword=shengdian");
                break;
            case R.id.yijian_shengdian:
                Intent intent = new Intent(getActivity(), ShengDianYouHuaActivity.class);
                intent.putExtra("imei", memberSetting.getIm());
                // The "" prefix makes the extra a String whatever type getYyMemberId returns.
                intent.putExtra("memberId", "" + device.getYyMemberId());
                startActivity(intent);
                break;
            case R.id.ll_celiang_time:
                // The measurement-time screen opens only while switch_dingshi is checked;
                // otherwise the tap does nothing.
                if (switch_dingshi.isChecked()) {
                    startActivity(WatchSettingsFrequencyActivity.class);
                }
                break;
            case R.id.ll_diya1:
                aiDbpValue = 1;
                refreshDiastolicView();
                break;
            case R.id.ll_diya2:
                aiDbpValue = 2;
                refreshDiastolicView();
                break;
            case R.id.ll_diya3:
                aiDbpValue = 3;
                refreshDiastolicView();
                break;
            case R.id.ll_gaoya1:
                aiSdpValue = 1;
                refreshSystolicView();
                break;
            case R.id.ll_gaoya2:
                aiSdpValue = 2;
                refreshSystolicView();
                break;
            case R.id.ll_gaoya3:
                aiSdpValue = 3;
                refreshSystolicView();
                break;
            case R.id.ll_ai1:
                showTimePicker(1);
                break;
            case R.id.ll_ai2:
                showTimePicker(2);
                break;
            case R.id.ll_ai3:
                showTimePicker(3);
                break;
            case R.id.naozhong:
                startActivity(WatchSettingsClockActivity.class);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only if this instance registered itself in initView, which is when eventBus
        // was assigned.
        if (eventBus != null) {
            eventBus.unregister(this);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        initialLoad = false;
    }
}
