/*
 * Loads, shows and edits one device's alert settings: eight rows, each with an on/off switch and a
 * low/high range. initView registers on the default EventBus and calls initData, which GETs the
 * settings for the device's IMEI into memberSetting, fills the rows, posts a sticky
 * SettingChangeEvent with false and only then sets dataLoaded. Row edits go through changeSwitch
 * or a saveRangeContent listener; they only change memberSetting in memory and post a sticky
 * SettingChangeEvent with true. Nothing reaches the server until a SettingChangeItemEvent for the
 * same IMEI arrives, which POSTs the whole model.
 */
package com.sytevio.yydj.ui.me_activity.middle;

import android.os.Bundle;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.sytevio.yydj.R;
import com.sytevio.yydj.bean.MemberSettingDtoModel;
import com.sytevio.yydj.bean.SettingChangeEvent;
import com.sytevio.yydj.bean.SettingChangeItemEvent;
import com.sytevio.yydj.http.model.DeviceData;
import com.sytevio.yydj.view.EmptyLayout;
import com.sytevio.yydj.view.OpenSettingsLine1View;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.ToastUtils2;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentDeviceSetting2 extends BaseFragment {

    @BindView(R.id.scroll_view)
    NestedScrollView scroll_view;

    @BindView(R.id.empty_layout)
    EmptyLayout empty_layout;
    @BindView(R.id.xinlv)
    OpenSettingsLine1View xinlv;
    @BindView(R.id.gaoya)
    OpenSettingsLine1View gaoya;
    @BindView(R.id.diya)
    OpenSettingsLine1View diya;
    @BindView(R.id.canqianxuetang)
    OpenSettingsLine1View canqianxuetang;
    @BindView(R.id.canhouxuetang)
    OpenSettingsLine1View canhouxuetang;
    @BindView(R.id.danguchun)
    OpenSettingsLine1View danguchun;
    @BindView(R.id.ganyousanzhi)
    OpenSettingsLine1View ganyousanzhi;
    @BindView(R.id.niaosuan)
    OpenSettingsLine1View niaosuan;
    /**
     * Set in readArguments; its IMEI builds the GET path, tags every posted SettingChangeEvent and
     * filters incoming SettingChangeItemEvents.
     */
    private DeviceData deviceData;
    private EventBus eventBus;
    /**
     * Null until the first successful GET, and replaced by a new object on every later successful
     * load (such as a retry click). Listeners change it in place and the submit serializes it
     * whole, so edits not yet submitted are lost when a reload replaces it.
     */
    private MemberSettingDtoModel memberSetting;
    /**
     * Gates every edit path. It is false until the first load completes, and onSuccess clears it
     * while the rows are refilled, so any listener callback fired during showSettings is ignored.
     */
    private boolean dataLoaded = false; // 标记数据是否加载完成

    /**
     * 切换设置项开关
     */
    private void changeSwitch(boolean isChecked, String deviceType) {
        // Also keeps memberSetting non-null below, since it is only assigned by a successful load.
        if (!dataLoaded) return; // 数据未加载完成，忽略切换
        // Posted before the field is changed and for any accepted toggle, even one that sets the
        // value already held. EventBus keeps one sticky event per event class, so this replaces
        // the false posted after loading.
        EventBus.getDefault().postSticky(new SettingChangeEvent(deviceData.getImei(), true));
        // The codes must match those passed from setupListeners. For example, isCheck(true) on
        // canqianxuetang passes "27", which sets bloodSugarPreOn to 1. An unknown code still posts
        // the event but changes no field.
        switch (deviceType) {
            case "5":
                memberSetting.setHrOn(isChecked ? 1 : 0);
                break;
            case "7":
                memberSetting.setSdpOn(isChecked ? 1 : 0);
                break;
            case "8":
                memberSetting.setDbpOn(isChecked ? 1 : 0);
                break;
            case "14":
                memberSetting.setDgcOn(isChecked ? 1 : 0);
                break;
            case "13":
                memberSetting.setBloodSugarOn(isChecked ? 1 : 0);
                break;
            case "16":
                memberSetting.setNsOn(isChecked ? 1 : 0);
                break;
            case "27":
                memberSetting.setBloodSugarPreOn(isChecked ? 1 : 0);
                break;
            case "15":
                memberSetting.setGyszOn(isChecked ? 1 : 0);
                break;
        }
    }

    /**
     * Parses both ends of a range, or returns null if either is missing or not a number. The
     * other two settings pages use it too.
     */
    static double[] parseRange(String startStr, String endStr) {
        // Example: ("60", "100") gives {60.0, 100.0}, while ("60", "abc") or a null end gives
        // null. There is no check that start is below end.
        if (startStr == null || endStr == null) return null;
        try {
            return new double[]{Double.parseDouble(startStr), Double.parseDouble(endStr)};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Stores the device under the "data" key that readArguments reads back. The fragment needs
     * this argument, so it should be created this way.
     */
    public static FragmentDeviceSetting2 newInstance(DeviceData homeDevice) {
        FragmentDeviceSetting2 fragmentDeviceSetting = new FragmentDeviceSetting2();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", homeDevice);
        fragmentDeviceSetting.setArguments(bundle);
        return fragmentDeviceSetting;
    }

    private void showSettings() {
        // Puts the empty layout into the state used after a successful load (4). initView sets 2
        // while loading, and onError sets 1.
        empty_layout.setErrorType(4);
        // Only a flag of exactly 1 shows the switch as on; any other value shows it off.
        xinlv.setSwitchOn(memberSetting.getHrOn() == 1);
        xinlv.setRange(memberSetting.getHrLow(), memberSetting.getHrHigh());
        gaoya.setSwitchOn(memberSetting.getSdpOn() == 1);
        gaoya.setRange(memberSetting.getSdpLow(), memberSetting.getSdpHigh());
        diya.setSwitchOn(memberSetting.getDbpOn() == 1);
        diya.setRange(memberSetting.getDbpLow(), memberSetting.getDbpHigh());
        canqianxuetang.setSwitchOn(memberSetting.getBloodSugarPreOn() == 1);
        canqianxuetang.setRange(memberSetting.getBloodSugarPreLow(), memberSetting.getBloodSugarPreHigh());
        canhouxuetang.setSwitchOn(memberSetting.getBloodSugarOn() == 1);
        canhouxuetang.setRange(memberSetting.getBloodSugarLow(), memberSetting.getBloodSugarHigh());
        danguchun.setSwitchOn(memberSetting.getDgcOn() == 1);
        danguchun.setRange(memberSetting.getDgcLow(), memberSetting.getDgcHigh());
        ganyousanzhi.setSwitchOn(memberSetting.getGyszOn() == 1);
        ganyousanzhi.setRange(memberSetting.getGyszLow(), memberSetting.getGyszHigh());
        niaosuan.setSwitchOn(memberSetting.getNsOn() == 1);
        niaosuan.setRange(memberSetting.getNsLow(), memberSetting.getNsHigh());
    }

    /**
     * Not sticky, so only a SettingChangeItemEvent posted while this fragment is registered is
     * handled, and an earlier one is not replayed. Delivery is on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSettingItemChanged(SettingChangeItemEvent event) {
        // Events for other devices are dropped, so only a submit for this fragment's IMEI posts
        // its model.
        if (!event.getImei().equals(deviceData.getImei())) return;
        xinlv.clearAllFocus();
        gaoya.clearAllFocus();
        diya.clearAllFocus();
        canqianxuetang.clearAllFocus();
        canhouxuetang.clearAllFocus();
        danguchun.clearAllFocus();
        ganyousanzhi.clearAllFocus();
        niaosuan.clearAllFocus();

        try {
            // Gson turns the model into a JSON string, which org.json reparses for upJsonObj. The
            // body therefore carries every field, including the im value set in initData, not just
            // the row that changed.
            JSONObject itemObject = new JSONObject(new Gson().toJson(memberSetting));
            // Both callbacks only show a message. A successful save does not reset dataLoaded or
            // post a SettingChangeEvent with false, so the sticky true from the last edit remains.
            EasyHttp.post("autha/v3/memberSetting/settingSubmit").upJsonObj(itemObject).execute(new SimpleCallBack<Void>() {
                @Override
                public void onError(ApiException e) {
                    showErrorMessage(e.getMessage());
                }

                @Override
                public void onSuccess(Void unused) {
                    showMessage("保存后数据约10分钟同步至手表，需保持手表开机且网络畅通。");
                }
            });
        } catch (JSONException e) {
            // JSONException is checked and the subscriber method cannot declare it, so it is
            // rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_device_setting2;
    }

    @Override
    public void readArguments() {
        // getArguments() is only non-null here when the fragment was built through newInstance.
        deviceData = (DeviceData) getArguments().getSerializable("data");
    }

    public void initData() {
        // The IMEI is appended as the last path segment. A successful response replaces
        // memberSetting rather than merging into it.
        EasyHttp.get("autha/v3/memberSetting/settingDetail/" + deviceData.getImei()).execute(new SimpleCallBack<MemberSettingDtoModel>() {
            @Override
            public void onSuccess(MemberSettingDtoModel memberSettingDtoModel) {
                // Cleared before the swap so that edits fired while the new model is shown are not
                // applied to it.
                dataLoaded = false; // 重置数据加载标记
                memberSetting = memberSettingDtoModel;
                // Copies the device IMEI into the model so that a later submit body identifies the
                // device.
                memberSetting.setIm(deviceData.getImei());
                showSettings();
                // Marks this device's settings as matching the server. Because sticky events are
                // kept per class, this overwrites any earlier SettingChangeEvent, including one
                // for another IMEI.
                EventBus.getDefault().postSticky(new SettingChangeEvent(deviceData.getImei(), false));
                dataLoaded = true; // 数据加载完成
            }

            @Override
            public void onError(ApiException e) {
                showErrorMessage(e.getMessage());
                empty_layout.setErrorType(1);
                empty_layout.setErrorImag(R.drawable.img_no_network);
            }
        });

    }

    @Override
    protected void initView() {

        // EventBus throws if the same subscriber is registered twice. eventBus is only assigned
        // when this call registers, which is what onDestroy checks before unregistering.
        if (!EventBus.getDefault().isRegistered(this)) {
            eventBus = EventBus.getDefault();
            eventBus.register(this);
        }
        empty_layout.setErrorType(2);
        // Tapping the empty or error layout reruns the GET. The retry is a new request, so several
        // taps can load several times.
        empty_layout.setOnLayoutClickListener(v -> {
            initData();
        });
        initData();
        // Each row's listener follows the same pattern. isCheck passes the row's code to
        // changeSwitch, and saveRangeContent writes the matching Low/High pair. For example,
        // entering "60" and "100" on xinlv sets hrLow to 60.0 and hrHigh to 100.0.
        setupListeners();
    }

    private void setupListeners() {
        xinlv.setOnLayoutListener(new OpenSettingsLine1View.OnLayoutListener() {
            @Override
            public void isCheck(boolean isOpen) {
                changeSwitch(isOpen, "5");
            }

            @Override
            public void saveContent(String remarksStr) {
                // Shows a fixed toast and leaves memberSetting unchanged; all eight rows do the
                // same.
                ToastUtils2.showShort("12e1");
            }

            @Override
            public void saveRangeContent(String startStr, String endStr) {
                // Same guard and ordering as changeSwitch. Range text that is not a number is
                // ignored, and no change event is posted for it.
                double[] range = parseRange(startStr, endStr);
                if (dataLoaded && range != null) {
                    EventBus.getDefault().postSticky(new SettingChangeEvent(deviceData.getImei(), true));
                    memberSetting.setHrLow(range[0]);
                    memberSetting.setHrHigh(range[1]);
                }

            }
        });
        // Code "7" and the Sdp fields. The switch code and the range fields of a row must name the
        // same setting.
        gaoya.setOnLayoutListener(new OpenSettingsLine1View.OnLayoutListener() {
            @Override
            public void isCheck(boolean isOpen) {
                changeSwitch(isOpen, "7");
            }

            @Override
            public void saveContent(String remarksStr) {
                ToastUtils2.showShort("12e1");
            }

            @Override
            public void saveRangeContent(String startStr, String endStr) {
                double[] range = parseRange(startStr, endStr);
                if (dataLoaded && range != null) {
                    EventBus.getDefault().postSticky(new SettingChangeEvent(deviceData.getImei(), true));
                    memberSetting.setSdpLow(range[0]);
                    memberSetting.setSdpHigh(range[1]);
                }

            }
        });
        diya.setOnLayoutListener(new OpenSettingsLine1View.OnLayoutListener() {
            @Override
            public void isCheck(boolean isOpen) {
                changeSwitch(isOpen, "8");
            }

            @Override
            public void saveContent(String remarksStr) {
                ToastUtils2.showShort("12e1");
            }

            @Override
            public void saveRangeContent(String startStr, String endStr) {
                double[] range = parseRange(startStr, endStr);
                if (dataLoaded && range != null) {
                    EventBus.getDefault().postSticky(new SettingChangeEvent(deviceData.getImei(), true));
                    memberSetting.setDbpLow(range[0]);
                    memberSetting.setDbpHigh(range[1]);
                }

            }
        });
        // This row uses code "27" with the BloodSugarPre fields, while canhouxuetang uses "13"
        // with the BloodSugar fields. Swapping either one would write the other row's setting.
        canqianxuetang.setOnLayoutListener(new OpenSettingsLine1View.OnLayoutListener() {
            @Override
            public void isCheck(boolean isOpen) {
                changeSwitch(isOpen, "27");
            }

            @Override
            public void saveContent(String remarksStr) {
                ToastUtils2.showShort("12e1");
            }

            @Override
            public void saveRangeContent(String startStr, String endStr) {
                double[] range = parseRange(startStr, endStr);
                if (dataLoaded && range != null) {
                    EventBus.getDefault().postSticky(new SettingChangeEvent(deviceData.getImei(), true));
                    memberSetting.setBloodSugarPreLow(range[0]);
                    memberSetting.setBloodSugarPreHigh(range[1]);
                }

            }
        });
        canhouxuetang.setOnLayoutListener(new OpenSettingsLine1View.OnLayoutListener() {
            @Override
            public void isCheck(boolean isOpen) {
                changeSwitch(isOpen, "13");
            }

            @Override
            public void saveContent(String remarksStr) {
                ToastUtils2.showShort("12e1");
            }

            @Override
            public void saveRangeContent(String startStr, String endStr) {
                double[] range = parseRange(startStr, endStr);
                if (dataLoaded && range != null) {
                    EventBus.getDefault().postSticky(new SettingChangeEvent(deviceData.getImei(), true));
                    memberSetting.setBloodSugarLow(range[0]);
                    memberSetting.setBloodSugarHigh(range[1]);
                }

            }
        });
        danguchun.setOnLayoutListener(new OpenSettingsLine1View.OnLayoutListener() {
            @Override
            public void isCheck(boolean isOpen) {
                changeSwitch(isOpen, "14");
            }

            @Override
            public void saveContent(String remarksStr) {
                ToastUtils2.showShort("12e1");
            }

            @Override
            public void saveRangeContent(String startStr, String endStr) {
                double[] range = parseRange(startStr, endStr);
                if (dataLoaded && range != null) {
                    EventBus.getDefault().postSticky(new SettingChangeEvent(deviceData.getImei(), true));
                    memberSetting.setDgcLow(range[0]);
                    memberSetting.setDgcHigh(range[1]);
                }

            }
        });
        ganyousanzhi.setOnLayoutListener(new OpenSettingsLine1View.OnLayoutListener() {
            @Override
            public void isCheck(boolean isOpen) {
                changeSwitch(isOpen, "15");
            }

            @Override
            public void saveContent(String remarksStr) {
                ToastUtils2.showShort("12e1");
            }

            @Override
            public void saveRangeContent(String startStr, String endStr) {
                double[] range = parseRange(startStr, endStr);
                if (dataLoaded && range != null) {
                    EventBus.getDefault().postSticky(new SettingChangeEvent(deviceData.getImei(), true));
                    memberSetting.setGyszLow(range[0]);
                    memberSetting.setGyszHigh(range[1]);
                }

            }
        });
        niaosuan.setOnLayoutListener(new OpenSettingsLine1View.OnLayoutListener() {
            @Override
            public void isCheck(boolean isOpen) {
                changeSwitch(isOpen, "16");
            }

            @Override
            public void saveContent(String remarksStr) {
                ToastUtils2.showShort("12e1");
            }

            @Override
            public void saveRangeContent(String startStr, String endStr) {
                double[] range = parseRange(startStr, endStr);
                if (dataLoaded && range != null) {
                    EventBus.getDefault().postSticky(new SettingChangeEvent(deviceData.getImei(), true));
                    memberSetting.setNsLow(range[0]);
                    memberSetting.setNsHigh(range[1]);
                }

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only unregisters if initView did the registration. The subscription lasts until the
        // fragment is destroyed, not just until its view is.
        if (eventBus != null) {
            eventBus.unregister(this);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    // --- 用于区分首次 onResume 和后续 onResume ---
    boolean firstResume = true;

    @Override
    public void onResume() {
        super.onResume();
        // Cleared on every resume, so after the first onResume it stays false for the rest of this
        // instance.
        firstResume = false;

    }
}
