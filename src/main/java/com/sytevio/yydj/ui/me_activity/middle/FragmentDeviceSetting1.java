/*
 * Shows and edits one watch's monitoring settings, which are on/off switches and low/high ranges,
 * for the device whose IMEI comes from the DeviceData passed to newInstance. initView registers
 * for events, wires the row listeners and calls initData. initData fetches the settings into
 * memberSetting and binds them to the views. Each later edit writes into that same object and
 * posts a sticky SettingChangeEvent marking it unsaved. Nothing is sent until a matching
 * SettingChangeItemEvent arrives, when submitSettings posts the whole object. The settingLoaded
 * flag keeps changes made while binding from counting as user edits.
 */
package com.sytevio.yydj.ui.me_activity.middle;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sytevio.yydj.R;
import com.sytevio.yydj.bean.MemberSettingDtoModel;
import com.sytevio.yydj.bean.SettingChangeEvent;
import com.sytevio.yydj.bean.SettingChangeItemEvent;
import com.sytevio.yydj.common_utils.utils.WebUtils;
import com.sytevio.yydj.http.model.DeviceData;
import com.sytevio.yydj.http.model.WatchCurrentLocationModel;
import com.sytevio.yydj.ui.popup.DingWeiZhouQiSetPopup;
import com.sytevio.yydj.view.EmptyLayout;
import com.sytevio.yydj.view.OpenSettingsLine1View;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.ToastUtils2;
import com.jaydenxiao.common.shape.layout.ShapeLinearLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import location.UserManager;

public class FragmentDeviceSetting1 extends BaseFragment {
    /**
     * Read from the "data" argument in readArguments. Its IMEI keys every request and event here,
     * so it must be set before initData runs.
     */
    private DeviceData deviceData;

    @BindView(R.id.empty_layout)
    EmptyLayout empty_layout;

    @BindView(R.id.xinlv)
    OpenSettingsLine1View xinlv;
    @BindView(R.id.xueyang)
    OpenSettingsLine1View xueyang;
    @BindView(R.id.tiwen)
    OpenSettingsLine1View tiwen;
    @BindView(R.id.gaoya)
    OpenSettingsLine1View gaoya;
    @BindView(R.id.diya)
    OpenSettingsLine1View diya;
    @BindView(R.id.shuaidao)
    OpenSettingsLine1View shuaidao;


    @BindView(R.id.naozhong)
    ShapeLinearLayout naozhong;
    @BindView(R.id.dingwei)
    ShapeLinearLayout dingwei;
    @BindView(R.id.switch_dingshi)
    SwitchCompat switch_dingshi;
    @BindView(R.id.ll_celiang_time)
    LinearLayout ll_celiang_time;

    /**
     * The single settings object shared by the load, every row listener and the submit. It is null
     * until the first successful load.
     */
    private MemberSettingDtoModel memberSetting;
    /**
     * False until the first load has bound the views, and set false again while a reload binds
     * them. Listeners that fire while views are being set then neither write into memberSetting
     * nor post an unsaved event.
     */
    private boolean settingLoaded = false;
    /**
     * Holds the default bus only when initView registered this fragment. onDestroy unregisters
     * only through this field.
     */
    private EventBus eventBus;

    /**
     * s is the row key from the listeners below, and onOff is stored as 1 or 0. The unsaved event
     * is posted before the switch, so a key with no case still marks the settings as changed.
     */
    private void updateSetting(boolean onOff, String s) {
        if (settingLoaded) {
            EventBus.getDefault().postSticky(new SettingChangeEvent(deviceData.getImei(), true));

            switch (s) {
                // For example, turning the "7" row off stores 0 through setSdpOn.
                case "5":
                    memberSetting.setHrOn(onOff ? 1 : 0);
                    break;
                case "10":
                    memberSetting.setOxygenOn(onOff ? 1 : 0);
                    break;
                case "9":
                    memberSetting.setTemperatureOn(onOff ? 1 : 0);
                    break;
                case "7":
                    memberSetting.setSdpOn(onOff ? 1 : 0);
                    break;
                case "8":
                    memberSetting.setDbpOn(onOff ? 1 : 0);
                    break;
                case "11":
                    memberSetting.setFallOn(onOff ? 1 : 0);
                    break;
                default:
                    break;
            }
        }
    }

    private void initListeners() {

        // Each row passes its own key to updateSetting, and the key must match a case there; this
        // row uses "5" for the Hr fields.
        xinlv.setOnLayoutListener(new OpenSettingsLine1View.OnLayoutListener() {
            @Override
            public void isCheck(boolean isCheck) {
                updateSetting(isCheck, "5");
            }

            @Override
            public void saveContent(String s) {
                // Single-value saves are not stored anywhere; the row only shows a fixed short
                // toast.
                ToastUtils2.showShort("12e1");

            }

            @Override
            public void saveRangeContent(String s1, String s2) {
                // The code uses the result as [low, high] when it is non-null, and stores only a
                // non-null result.
                double[] range = FragmentDeviceSetting2.parseRange(s1, s2);
                if (settingLoaded && range != null) {
                    EventBus.getDefault().postSticky(new SettingChangeEvent(deviceData.getImei(), true));
                    // Both bounds must parse as decimals. Empty or non-numeric text is ignored,
                    // and no change event is posted for it.
                    memberSetting.setHrLow(range[0]);
                    memberSetting.setHrHigh(range[1]);
                }
            }
        });
        // Same pattern as the row above, writing the Oxygen switch and range.
        xueyang.setOnLayoutListener(new OpenSettingsLine1View.OnLayoutListener() {
            @Override
            public void isCheck(boolean isCheck) {
                updateSetting(isCheck, "10");
            }

            @Override
            public void saveContent(String s) {
                ToastUtils2.showShort("12e1");

            }

            @Override
            public void saveRangeContent(String s1, String s2) {

                double[] range = FragmentDeviceSetting2.parseRange(s1, s2);
                if (settingLoaded && range != null) {
                    EventBus.getDefault().postSticky(new SettingChangeEvent(deviceData.getImei(), true));
                    memberSetting.setOxygenLow(range[0]);
                    memberSetting.setOxygenHigh(range[1]);
                }

            }
        });
        tiwen.setOnLayoutListener(new OpenSettingsLine1View.OnLayoutListener() {
            @Override
            public void isCheck(boolean isCheck) {
                updateSetting(isCheck, "9");
            }

            @Override
            public void saveContent(String s) {
                ToastUtils2.showShort("12e1");

            }

            @Override
            public void saveRangeContent(String s1, String s2) {
                double[] range = FragmentDeviceSetting2.parseRange(s1, s2);
                if (settingLoaded && range != null) {
                    EventBus.getDefault().postSticky(new SettingChangeEvent(deviceData.getImei(), true));
                    memberSetting.setTemperatureLow(range[0]);
                    memberSetting.setTemperatureHigh(range[1]);
                }
            }
        });

        gaoya.setOnLayoutListener(new OpenSettingsLine1View.OnLayoutListener() {
            @Override
            public void isCheck(boolean isCheck) {
                updateSetting(isCheck, "7");
            }

            @Override
            public void saveContent(String s) {
                ToastUtils2.showShort("12e1");

            }

            @Override
            public void saveRangeContent(String s1, String s2) {
                double[] range = FragmentDeviceSetting2.parseRange(s1, s2);
                if (settingLoaded && range != null) {
                    EventBus.getDefault().postSticky(new SettingChangeEvent(deviceData.getImei(), true));
                    memberSetting.setSdpLow(range[0]);
                    memberSetting.setSdpHigh(range[1]);
                }
            }
        });
        diya.setOnLayoutListener(new OpenSettingsLine1View.OnLayoutListener() {
            @Override
            public void isCheck(boolean isCheck) {
                updateSetting(isCheck, "8");
            }

            @Override
            public void saveContent(String s) {
                ToastUtils2.showShort("12e1");

            }

            @Override
            public void saveRangeContent(String s1, String s2) {
                double[] range = FragmentDeviceSetting2.parseRange(s1, s2);
                if (settingLoaded && range != null) {
                    EventBus.getDefault().postSticky(new SettingChangeEvent(deviceData.getImei(), true));
                    memberSetting.setDbpLow(range[0]);
                    memberSetting.setDbpHigh(range[1]);
                }
            }
        });
        // This row has only a switch. Its range callback is empty and bindSettingsToViews sets no
        // range on it.
        shuaidao.setOnLayoutListener(new OpenSettingsLine1View.OnLayoutListener() {
            @Override
            public void isCheck(boolean isCheck) {
                updateSetting(isCheck, "11");
            }

            @Override
            public void saveContent(String s) {
                ToastUtils2.showShort("12e1");

            }

            @Override
            public void saveRangeContent(String s1, String s2) {

            }
        });


        // Not routed through updateSetting. It writes CycleOn directly under the same
        // settingLoaded guard.
        switch_dingshi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (settingLoaded) {
                    memberSetting.setCycleOn(b ? 1 : 0);
                    EventBus.getDefault().postSticky(new SettingChangeEvent(deviceData.getImei(), true));
                }

            }
        });
    }


    /**
     * Use this instead of the constructor. The DeviceData travels as a Serializable argument under
     * "data", which readArguments reads back.
     */
    public static FragmentDeviceSetting1 newInstance(DeviceData data) {
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        FragmentDeviceSetting1 fragment = new FragmentDeviceSetting1();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_device_setting1;
    }


    @Override
    public void readArguments() {
        // getArguments() returns null for a fragment created without newInstance, so this line
        // depends on that factory.
        deviceData = (DeviceData) getArguments().getSerializable("data");
    }

    // Makes the hotline number in the blood pressure tips clickable
    private void setupTipText() {
        String text = getResources().getString(R.string.watch_settings_t2_3);
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        // 40 and 52 are character offsets into the resource string, and setSpan throws if the
        // string is shorter than 52 characters. The end is exclusive, so characters 40 through 51
        // are styled.
        style.setSpan(
                new BackgroundColorSpan(Color.rgb(255, 255, 255)),
                40,
                52,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        style.setSpan(
                new ForegroundColorSpan(Color.rgb(255, 186, 65)),
                40,
                52,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        // A tap calls callPhone with a fixed number. updateDrawState keeps the link styling from
        // super and then replaces its colour.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebUtils.callPhone(getActivity(), "400-0000-000");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.rgb(29, 125, 238));
            }
        };
        style.setSpan(clickableSpan, 40, 52, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        gaoya.getTextViewTip().setText(style);
        // LinkMovementMethod makes the TextView pass taps to the ClickableSpan. Without it the
        // span would only be drawn.
        gaoya.getTextViewTip().setMovementMethod(LinkMovementMethod.getInstance());

        // The same spans and offsets are applied to the second tip string, shown under the diya
        // row.
        String text2 = getResources().getString(R.string.watch_settings_t2_4);
        SpannableStringBuilder style2 = new SpannableStringBuilder(text2);
        style2.setSpan(
                new BackgroundColorSpan(Color.rgb(255, 255, 255)),
                40,
                52,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        style2.setSpan(
                new ForegroundColorSpan(Color.rgb(255, 186, 65)),
                40,
                52,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebUtils.callPhone(getActivity(), "400-0000-000");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.rgb(29, 125, 238));
            }
        };
        style2.setSpan(clickableSpan2, 40, 52, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        diya.getTextViewTip().setText(style2);
        diya.getTextViewTip().setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void bindSettingsToViews() {
        empty_layout.setErrorType(4);
        // Stored flags are ints. Only 1 shows a switch as on, so 0 or any other value shows it
        // off.
        xinlv.setSwitchOn(memberSetting.getHrOn() == 1);
        xinlv.setRange(memberSetting.getHrLow(), memberSetting.getHrHigh());
        xueyang.setSwitchOn(memberSetting.getOxygenOn() == 1);
        xueyang.setRange(memberSetting.getOxygenLow(), memberSetting.getOxygenHigh());
        tiwen.setSwitchOn(memberSetting.getTemperatureOn() == 1);
        tiwen.setRange(memberSetting.getTemperatureLow(), memberSetting.getTemperatureHigh());
        gaoya.setSwitchOn(memberSetting.getSdpOn() == 1);
        gaoya.setRange(memberSetting.getSdpLow(), memberSetting.getSdpHigh());
        diya.setSwitchOn(memberSetting.getDbpOn() == 1);
        diya.setRange(memberSetting.getDbpLow(), memberSetting.getDbpHigh());
        // setChecked fires switch_dingshi's listener when the state changes. The caller keeps
        // settingLoaded false, so that call posts no unsaved event.
        switch_dingshi.setChecked(memberSetting.getCycleOn() == 1);
        shuaidao.setSwitchOn(memberSetting.getFallOn() == 1);
        setupTipText();
    }

    public void initData() {
        // The request path ends with the IMEI, and both callbacks update views.
        EasyHttp.get("autha/v3/memberSetting/settingDetail/" + deviceData.getImei())

                .execute(new SimpleCallBack<MemberSettingDtoModel>() {
                    @Override
                    public void onSuccess(MemberSettingDtoModel memberSettingDtoModel) {
                        // Cleared before binding so listeners triggered by the views ignore these
                        // values. On a retry this also turns off the flag that an earlier load had
                        // already set.
                        settingLoaded = false;
                        memberSetting = memberSettingDtoModel;
                        // Stamps the IMEI into the object so the later submit carries it.
                        memberSetting.setIm(deviceData.getImei());
                        bindSettingsToViews();
                        // Sticky false marks the freshly loaded settings as having no unsaved
                        // edits. Listeners that fired during binding posted nothing, so this stays
                        // the last state until the user edits.
                        EventBus.getDefault().postSticky(new SettingChangeEvent(deviceData.getImei(), false));
                        settingLoaded = true;
                    }

                    @Override
                    public void onError(ApiException e) {
                        showToast(e.getMessage());
                        // On failure memberSetting keeps its previous value, null on the first
                        // load, and settingLoaded keeps its previous state.
                        empty_layout.setErrorType(1);
                        empty_layout.setErrorImag(R.drawable.img_no_network);
                    }
                });

    }

    @Override
    protected void initView() {
        // The isRegistered check keeps a second initView call from registering again, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            eventBus = EventBus.getDefault();
            eventBus.register(this);
        }
        empty_layout.setErrorType(2);
        // Tapping the empty layout reloads, so a failed load can be retried.
        empty_layout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
        // Listeners are attached before the first load finishes, which is why settingLoaded must
        // guard them.
        initListeners();

        initData();

    }

    /**
     * Not sticky, so only a SettingChangeItemEvent posted while this page is registered is
     * handled, and an earlier one is not replayed. Delivery is on the main thread because it
     * touches views. Events for other IMEIs are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void submitSettings(SettingChangeItemEvent event) {
        // equals is called on the event's IMEI, so that value must be non-null.
        if (event.getImei().equals(deviceData.getImei())) {
            // Focus is cleared on the five rows that have ranges before serializing; shuaidao is
            // not included.
            xinlv.clearAllFocus();
            xueyang.clearAllFocus();
            tiwen.clearAllFocus();
            gaoya.clearAllFocus();
            diya.clearAllFocus();
            try {
                // The whole object is sent, turned into JSON text by Gson and then into a
                // JSONObject for upJsonObj. A JSONException here is rethrown unchecked.
                JSONObject memberSettingJson = new JSONObject(new Gson().toJson(memberSetting));
                EasyHttp.post("autha/v3/memberSetting/settingSubmit").upJsonObj(memberSettingJson).execute(new SimpleCallBack<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        showLongToast("保存后数据约10分钟同步至手表，需保持手表开机且网络畅通。");
                    }

                    @Override
                    public void onError(ApiException e) {
                        showToast(e.getMessage());
                    }
                });
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

        }
    }


    public void showLocationModePopup() {
        // The location mode is keyed by the logged-in user's id, not by this device's IMEI.
        String userId = UserManager.getInstance().getUserInfo().getId();
        EasyHttp.get("/autha/devices/locationMode/" + userId).execute(new SimpleCallBack<WatchCurrentLocationModel>() {
            @Override
            public void onSuccess(WatchCurrentLocationModel data) {
                // Null data shows an error toast. Data with a null mode opens no picker and shows
                // no toast.
                if (data != null) {
                    if (data.getMode() != null) {
                        // The mode string must be a decimal integer, otherwise parseInt throws
                        // inside this callback.
                        int mode = Integer.parseInt(data.getMode());
                        new XPopup.Builder(getContext())
                                .moveUpToKeyboard(false)
                                .enableDrag(false)
                                .popupAnimation(PopupAnimation.TranslateFromBottom)
                                .dismissOnTouchOutside(true)
                                .dismissOnBackPressed(true)
                                .asCustom(new DingWeiZhouQiSetPopup(
                                        getContext(),
                                        mode,
                                        new DingWeiZhouQiSetPopup.SelectListener() {
                                            @Override
                                            public void onSelected(int selectedValue) {
                                                // The chosen value goes into the path after the user
                                                // id. Only the toast reports the outcome, and no
                                                // local field changes.
                                                EasyHttp.put("/autha/devices/locationMode/" + userId + "/" + selectedValue)
                                                        .execute(new SimpleCallBack<Void>() {
                                                            @Override
                                                            public void onSuccess(Void response) {
                                                                showToast("设置成功");
                                                            }

                                                            @Override
                                                            public void onError(ApiException e) {
                                                                showToast("设置失败");
                                                            }
                                                        });
                                            }
                                        }
                                ))
                                .show();
                    }
                } else {
                    showToast("获取失败");
                }

            }

            // A failed lookup shows the error and no picker opens.
            @Override
            public void onError(ApiException e) {
                showToast(e.getMessage());
            }
        });
    }

    @OnClick({R.id.naozhong, R.id.dingwei, R.id.ll_celiang_time})
    public void onClick(View view) {
        // Dispatch for the three views bound with @OnClick. The first and third open other
        // screens, and the middle one opens the location picker.
        switch (view.getId()) {
            case R.id.naozhong:
                startActivity(WatchSettingsClockActivity.class);
                break;
            case R.id.dingwei:
                showLocationModePopup();
                break;
            case R.id.ll_celiang_time:
                startActivity(WatchSettingsFrequencyActivity.class);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // eventBus is non-null only when initView registered this fragment, so a fragment that
        // never registered is not unregistered.
        if (eventBus != null) {
            eventBus.unregister(this);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    /**
     * Starts true and becomes false on the first onResume, staying false afterwards.
     */
    boolean firstVisit = true;

    @Override
    public void onResume() {
        super.onResume();
        firstVisit = false;
    }


}
