/*
 * Shows and edits a watch's alert settings: on/off switches for several health measures and the
 * low and high limits for each one. initView starts three independent GET requests in initData: a
 * notice bitmask that drives the one switch for code 8, the measurement limits, and a push bitmask
 * whose bits drive the other switches. initListener then wires every control. Each switch change
 * is sent at once by its own PUT. Limit edits only update String fields on this activity. The save
 * button checks those fields with isInputValid and then sends all 22 of them in one PUT.
 */
package com.sytevio.yydj.ui.me_activity.middle;

import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytevio.yydj.R;
import com.sytevio.yydj.common_utils.utils.WebUtils;
import com.sytevio.yydj.http.model.MeasurementModel;
import com.sytevio.yydj.http.model.NoticeSetModel;
import com.sytevio.yydj.view.NoticesSettingsView2;
import com.sytevio.yydj.view.OpenSettingsLine1View;
import com.sytevio.yydj.view.OpenSettingsLine2View;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

/**
 * 手表提醒设置：各项推送开关与测量上下限
 */
public class WatchSettings0_1Activity extends BaseActivity {

    /**
     * Each bound view is used from initView onward, so view binding must already have run when
     * initView is called.
     */
    @BindView(R.id.watch_settings_title)
    NormalTitleBar watchSettingsTitle;
    /**
     * Unlike the other switches, this one is read from bit NOTICE_CODE_T8 of the notice bitmask
     * and written through putNoticeSet, not the push endpoints.
     */
    @BindView(R.id.notices_item_t8)
    NoticesSettingsView2 noticesItemShuaiDao;
    /**
     * Carries the heart-rate range and switch; its switch maps to push code and bit 5.
     */
    @BindView(R.id.xinlv_warn)
    OpenSettingsLine1View xinlvWarn;
    /**
     * A single switch that stands for two push codes, 7 and 8, both on read and on write.
     */
    @BindView(R.id.xueya_warn)
    NoticesSettingsView2 xueyaWarn;
    /**
     * Gets a styled clickable span built in initListener.
     */
    @BindView(R.id.xueya_tip)
    TextView xueyaTip;
    @BindView(R.id.set_xueyang)
    OpenSettingsLine1View setXueyang;
    /**
     * Holds two ranges, fed into the bloodSugarPre and bloodSugar field pairs, and a switch on
     * push code 13.
     */
    @BindView(R.id.set_xuetang)
    OpenSettingsLine2View setXuetang;
    @BindView(R.id.set_xinfang)
    OpenSettingsLine1View setXinfang;
    @BindView(R.id.set_danguchun)
    OpenSettingsLine1View setDanguchun;
    @BindView(R.id.set_ganyou)
    OpenSettingsLine1View setGanyou;
    @BindView(R.id.set_niaosuan)
    OpenSettingsLine1View setNiaosuan;
    /**
     * The four blood-pressure bounds are typed straight into these boxes; text watchers copy each
     * edit into its bp field.
     */
    @BindView(R.id.gaoya_min)
    EditText gaoyaMin;
    @BindView(R.id.gaoya_max)
    EditText gaoyaMax;
    @BindView(R.id.diya_min)
    EditText diyaMin;
    @BindView(R.id.diya_max)
    EditText diyaMax;
    @BindView(R.id.set_tiwen)
    OpenSettingsLine1View setTiwen;

    /**
     * Used both as the bit index when reading the notice bitmask and as the code sent when the
     * switch changes.
     */
    private static final int NOTICE_CODE_T8 = 8;


    /**
     * Every limit is kept as the raw text the user gave and sent unchanged on save. All start
     * empty, so save is refused until each field has received a value through its setter.
     */
    private String hrmThresholdLow = "", hrmThresholdHigh = "";//心率上下阀值
    private String bpCorrectionHigh = "", bpThresholdHigh = "";//高压上下阀值
    private String bpCorrectionLow = "", bpThresholdLow = "";//低压上下阀值
    private String xfcdLow = "", xfcdHigh = "";//心房上下阀值
    private String oxygenLow = "", oxygenHigh = "";//血氧上下阀值
    private String temperatureLow = "", temperatureHigh = "";//体温上下限
    private String bloodSugarPreLow = "", bloodSugarPreHigh = "";//空腹血糖上下线
    private String bloodSugarLow = "", bloodSugarHigh = "";//餐后血糖
    private String dgcLow = "", dgcHigh = "";//胆固醇
    private String gyszLow = "", gyszHigh = "";//甘油三酯
    private String nsLow = "", nsHigh = "";//尿酸

    @Override
    public int getLayoutId() {
        // The layout must contain every id bound above and the three click ids handled in onClick.
        return R.layout.activity_watch_settings0_1;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Data requests are started before the listeners are attached; the responses arrive later
        // through callbacks.
        watchSettingsTitle.setTitleText(getString(R.string.menu_list_10)).setOnBackFinish(this);

        //网络请求数据
        initData();
        //监听
        initListener();
    }


    /**
     * The switch keeps its new position whether or not the server accepts the change; a failure
     * is shown as a toast. Status is "1" for on and "0" for off.
     */
    private void putNoticeSet(boolean isCheck, int code) {
        // Sends the code and status as JSON key and value pairs; the int code is turned into text,
        // so 8 becomes "8".
        EasyHttp.put("/autha/client/noticeSet")
                .upJson("noticeCoding", code + "",
                        "status", (isCheck ? "1" : "0"))
                .execute(new SimpleCallBack<Void>() {
                    @Override
                    public void onSuccess(Void voidResponse) {
                    }

                    @Override
                    public void onError(ApiException e) {
                        showShortToast(e.getMessage());
                    }
                });
    }

    /**
     * Same pattern as putNoticeSet, but it goes to the push endpoint and takes the code as a
     * string. Every switch except the one for code 8 goes through here. Success does nothing, and
     * a failure is shown only as a toast.
     */
    private void putTuiSongSet(boolean isCheck, String code) {
        EasyHttp.put("/autha/client/tuiSongSet")
                .upJson("noticeCoding", code,
                        "status", (isCheck ? "1" : "0"))
                .execute(new SimpleCallBack<Void>() {
                    @Override
                    public void onSuccess(Void voidResponse) {
                    }

                    @Override
                    public void onError(ApiException e) {
                        showShortToast(e.getMessage());
                    }
                });
    }

    /**
     * 非空校验
     */
    private boolean isInputValid() {
        // Any one of the 22 fields being empty blocks the save; TextUtils.isEmpty also treats null
        // as empty.
        if (TextUtils.isEmpty(hrmThresholdLow) || TextUtils.isEmpty(hrmThresholdHigh) || TextUtils.isEmpty(bpCorrectionHigh) || TextUtils.isEmpty(bpThresholdHigh)
                || TextUtils.isEmpty(bpCorrectionLow) || TextUtils.isEmpty(bpThresholdLow) || TextUtils.isEmpty(oxygenLow) || TextUtils.isEmpty(oxygenHigh)
                || TextUtils.isEmpty(bloodSugarPreLow) || TextUtils.isEmpty(bloodSugarPreHigh) || TextUtils.isEmpty(bloodSugarLow) || TextUtils.isEmpty(bloodSugarHigh)
                || TextUtils.isEmpty(xfcdLow) || TextUtils.isEmpty(xfcdHigh) || TextUtils.isEmpty(dgcLow) || TextUtils.isEmpty(dgcHigh)
                || TextUtils.isEmpty(gyszLow) || TextUtils.isEmpty(gyszHigh) || TextUtils.isEmpty(nsLow) || TextUtils.isEmpty(nsHigh)
                || TextUtils.isEmpty(temperatureLow) || TextUtils.isEmpty(temperatureHigh)) {
            showShortToast("输入有空值，请检查");
            return false;
        }
        try {
        // Each low must not exceed its high, and equal values pass. For example "90" and "140"
        // pass, while "150" and "140" fail. For blood pressure the pairs compared are the two
        // gaoya boxes and the two diya boxes.
        if (Double.parseDouble(hrmThresholdLow) > Double.parseDouble(hrmThresholdHigh) || Double.parseDouble(bpCorrectionHigh) > Double.parseDouble(bpThresholdHigh)
                || Double.parseDouble(bpCorrectionLow) > Double.parseDouble(bpThresholdLow) || Double.parseDouble(xfcdLow) > Double.parseDouble(xfcdHigh)
                || Double.parseDouble(oxygenLow) > Double.parseDouble(oxygenHigh) || Double.parseDouble(temperatureLow) > Double.parseDouble(temperatureHigh)
                || Double.parseDouble(bloodSugarPreLow) > Double.parseDouble(bloodSugarPreHigh) || Double.parseDouble(bloodSugarLow) > Double.parseDouble(bloodSugarHigh)
                || Double.parseDouble(dgcLow) > Double.parseDouble(dgcHigh) || Double.parseDouble(gyszLow) > Double.parseDouble(gyszHigh)
                || Double.parseDouble(nsLow) > Double.parseDouble(nsHigh)) {
            showShortToast("范围输入有误，请检查");
            return false;
        }
        } catch (NumberFormatException e) {
            showShortToast("范围输入有误，请检查");
            return false;
        }
        return true;
    }

    /**
     * 上传修改后的数据
     */
    private void uploadMeasurement(String... params) {
        // params must alternate key and value. onClick passes 44 strings, that is 22 pairs. The
        // success toast is the only sign the limits were stored.
        EasyHttp.put("/autha/devices/setMeasurement")
                .upJson(params)
                .execute(new SimpleCallBack<Void>() {

                    @Override
                    public void onError(ApiException e) {
                        showShortToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(Void aLong) {
                        showShortToast("修改成功");
                    }
                });
    }

    /**
     * The three requests do not depend on each other, so their responses may arrive in any order.
     * The limit callback sets ranges and text, while the two bitmask callbacks set only switches.
     */
    private void initData() {
        //摔倒提醒开关
        EasyHttp.get("/autha/client/noticeSet")
                .execute(new SimpleCallBack<NoticeSetModel>() {
                    @Override
                    public void onSuccess(NoticeSetModel notice) {
                        //按位操作，取大于0的开关（1的开关）
                        boolean logic = ((notice.getNoticeSet().intValue() & (1 << NOTICE_CODE_T8)) != 0);
                        // For example a notice value of 256 sets bit 8 and turns the switch on,
                        // while 255 leaves it off.
                        noticesItemShuaiDao.setSwitchOn(logic);
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
        //警告上下限值
        EasyHttp.get("/autha/devices/getMeasurement")
                .execute(new SimpleCallBack<MeasurementModel>() {
                    @Override
                    public void onSuccess(MeasurementModel model) {
                        //保存从网上拿到的数据
                        Double hrmThresholdLow = model.getHrmThresholdLow();
                        Double hrmThresholdHigh = model.getHrmThresholdHigh();
                        Double bpCorrectionHigh = model.getBpCorrectionHigh();
                        Double bpThresholdHigh = model.getBpThresholdHigh();
                        Double bpCorrectionLow = model.getBpCorrectionLow();
                        Double bpThresholdLow = model.getBpThresholdLow();
                        // String concatenation formats a Double such as 90 as "90.0", so the boxes
                        // show that form. The blood-pressure fields are set before setText. The
                        // text watchers then fire on setText and store the same text back.
                        setBpCorrectionHigh("" + bpCorrectionHigh);
                        setBpThresholdHigh("" + bpThresholdHigh);
                        setBpCorrectionLow("" + bpCorrectionLow);
                        setBpThresholdLow("" + bpThresholdLow);
                        xinlvWarn.setRange(hrmThresholdLow, hrmThresholdHigh);//设置范围
                        // Each getter returns one bp field, so each box shows the field its
                        // watcher writes.
                        gaoyaMin.setText(getGaoyaMin());
                        gaoyaMax.setText(getGaoyaMax());
                        diyaMin.setText(getDiyaMin());
                        diyaMax.setText(getDiyaMax());
                        setXueyang.setRange(model.getOxygenLow(), model.getOxygenHigh());
                        setXuetang.setRange1(model.getBloodSugarPreLow(), model.getBloodSugarPreHigh());
                        setXuetang.setRange2(model.getBloodSugarLow(), model.getBloodSugarHigh());
                        // This is the only pair checked for null before use. intValue truncates,
                        // so 59.9 becomes 59.
                        if (model.getXfcdLow() != null && model.getXfcdHigh() != null) {
                            setXinfang.setRange(model.getXfcdLow().intValue(), model.getXfcdHigh().intValue());
                        }
                        setDanguchun.setRange(model.getDgcLow(), model.getDgcHigh());
                        setGanyou.setRange(model.getGyszLow(), model.getGyszHigh());
                        setNiaosuan.setRange(model.getNsLow(), model.getNsHigh());
                        setTiwen.setRange(model.getTemperatureLow(), model.getTemperatureHigh());
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Only the limit request reports a failure; the two bitmask requests fail
                        // silently.
                        showShortToast("测量周期查询失败");
                    }
                });
        //开关
        EasyHttp.get("/autha/client/tuiSongSet")
                .execute(new SimpleCallBack<NoticeSetModel>() {
                    @Override
                    public void onSuccess(NoticeSetModel notice) {
                        //按位操作，取大于0的开关（1的开关）
                        // 心率
                        long noticeSet = notice.getTuiSongSet();
                        // The shift is done on 1L, so bit indexes up to 63 stay within the long
                        // value.
                        long heartRateBit = (1L << (int) Long.parseLong("5")) & noticeSet;
                        long bloodPressureBit7 = (1L << (int) Long.parseLong("7")) & noticeSet;//血压
                        long bloodPressureBit8 = (1L << (int) Long.parseLong("8")) & noticeSet;

                        long oxygenBit = (1L << (int) Long.parseLong("10")) & noticeSet;
                        long bloodSugarBit = (1L << (int) Long.parseLong("13")) & noticeSet;
                        long atriumBit = (1L << (int) Long.parseLong("12")) & noticeSet;
                        long cholesterolBit = (1L << (int) Long.parseLong("14")) & noticeSet;
                        long triglycerideBit = (1L << (int) Long.parseLong("15")) & noticeSet;
                        long uricAcidBit = (1L << (int) Long.parseLong("16")) & noticeSet;
                        long temperatureBit = (1L << (int) Long.parseLong("9")) & noticeSet;
                        xinlvWarn.setSwitchOn(heartRateBit != 0);
                        // Both bits must be set. For example a value of 416 (bits 5, 7 and 8)
                        // turns on heart rate and blood pressure. A value of 160 (bits 5 and 7
                        // only) shows blood pressure as off.
                        xueyaWarn.setSwitchOn(bloodPressureBit7 != 0 && bloodPressureBit8 != 0);
                        //状态
                        setXueyang.setSwitchOn(oxygenBit != 0);
                        setXuetang.setSwitchOn(bloodSugarBit != 0);
                        setXinfang.setSwitchOn(atriumBit != 0);
                        setDanguchun.setSwitchOn(cholesterolBit != 0);
                        setGanyou.setSwitchOn(triglycerideBit != 0);
                        setNiaosuan.setSwitchOn(uricAcidBit != 0);
                        setTiwen.setSwitchOn(temperatureBit != 0);
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });

    }

    private void initListener() {
        // Logs each change, then sends it with the notice code rather than a push code.
        noticesItemShuaiDao.setOnCheckedChangeListener(new NoticesSettingsView2.OnSwitchChange() {
            @Override
            public void isCheck(boolean isCheck) {
                LogUtils.logd("notices_item_t8" + isCheck);
                putNoticeSet(isCheck, NOTICE_CODE_T8);
            }
        });
        //推送开关
        xinlvWarn.setOnLayoutListener(new OpenSettingsLine1View.OnLayoutListener() {
            @Override
            public void saveContent(String content) {

            }

            @Override
            public void saveRangeContent(String text1, String text2) {
                setHrmThresholdLow(text1);
                setHrmThresholdHigh(text2);
            }

            @Override
            public void isCheck(boolean isCheck) {
                putTuiSongSet(isCheck, "5");
            }
        });
        // The four watchers store every edit, including partial text such as "1" while "120" is
        // being typed. Validity is checked only when save is pressed.
        gaoyaMin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setBpCorrectionHigh(s.toString());
            }
        });
        gaoyaMax.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setBpThresholdHigh(s.toString());
            }
        });
        diyaMin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setBpCorrectionLow(s.toString());
            }
        });
        diyaMax.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setBpThresholdLow(s.toString());
            }
        });
        xueyaWarn.setOnCheckedChangeListener(new NoticesSettingsView2.OnSwitchChange() {
            @Override
            public void isCheck(boolean isCheck) {
                // One blood pressure switch drives two codes, so two independent PUTs are sent.
                // A failure is only shown, so if only one is applied, the switch reads back as
                // off on the next load.
                putTuiSongSet(isCheck, "7");
                putTuiSongSet(isCheck, "8");
            }
        });
        //打电话
        String contentStr = getResources().getString(R.string.watch_settings_t2_2);
        SpannableStringBuilder spannable = new SpannableStringBuilder(contentStr);
        //设置背景（40—52，白色）
        spannable.setSpan(new BackgroundColorSpan(Color.rgb(255, 255, 255)), 40, 52, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置前景（40—52，橙色）
        spannable.setSpan(new ForegroundColorSpan(Color.rgb(255, 186, 65)), 40, 52, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置点击拨打电话
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Tapping the span passes a fixed number to WebUtils.callPhone.
                WebUtils.callPhone(WatchSettings0_1Activity.this, "400-000-0000");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The super call applies the default link style. Setting the color afterwards
                // replaces the link color with the same orange as the foreground span.
                super.updateDrawState(ds);
                // 链接文字颜色
                ds.setColor(Color.rgb(255, 186, 65));
            }
        }, 40, 52, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置和显示
        xueyaTip.setText(spannable);
        //使链接可点击
        xueyaTip.setMovementMethod(LinkMovementMethod.getInstance());
        // The oxygen range goes to oxygenLow/High, and its switch is sent with push code 10.
        setXueyang.setOnLayoutListener(new OpenSettingsLine1View.OnLayoutListener() {
            @Override
            public void saveContent(String content) {
            }

            @Override
            public void saveRangeContent(String text1, String text2) {
                setOxygenLow(text1);
                setOxygenHigh(text2);
            }

            @Override
            public void isCheck(boolean isCheck) {
                putTuiSongSet(isCheck, "10");
            }
        });
        // The first range feeds the bloodSugarPre pair and the second the bloodSugar pair. The one
        // switch uses push code 13.
        setXuetang.setOnLayoutListener(new OpenSettingsLine2View.OnLayoutListener() {
            @Override
            public void saveRangeContent(String text1, String text2) {
                setBloodSugarPreLow(text1);
                setBloodSugarPreHigh(text2);
            }

            @Override
            public void saveRange2Content(String text1, String text2) {
                setBloodSugarLow(text1);
                setBloodSugarHigh(text2);
            }

            @Override
            public void isCheck(boolean isCheck) {
                putTuiSongSet(isCheck, "13");
            }
        });
        // The range goes to the xfcd pair; the switch uses push code 12.
        setXinfang.setOnLayoutListener(new OpenSettingsLine1View.OnLayoutListener() {
            @Override
            public void saveContent(String content) {
            }

            @Override
            public void saveRangeContent(String text1, String text2) {
                setXfcdLow(text1);
                setXfcdHigh(text2);
            }

            @Override
            public void isCheck(boolean isCheck) {
                putTuiSongSet(isCheck, "12");
            }
        });
        // The range goes to the dgc pair; the switch uses push code 14.
        setDanguchun.setOnLayoutListener(new OpenSettingsLine1View.OnLayoutListener() {
            @Override
            public void saveContent(String content) {
            }

            @Override
            public void saveRangeContent(String text1, String text2) {
                setDgcLow(text1);
                setDgcHigh(text2);
            }

            @Override
            public void isCheck(boolean isCheck) {
                putTuiSongSet(isCheck, "14");
            }
        });
        // The range goes to the gysz pair; the switch uses push code 15.
        setGanyou.setOnLayoutListener(new OpenSettingsLine1View.OnLayoutListener() {
            @Override
            public void saveContent(String content) {
            }

            @Override
            public void saveRangeContent(String text1, String text2) {
                setGyszLow(text1);
                setGyszHigh(text2);
            }

            @Override
            public void isCheck(boolean isCheck) {
                putTuiSongSet(isCheck, "15");
            }
        });
        // The range goes to the ns pair; the switch uses push code 16.
        setNiaosuan.setOnLayoutListener(new OpenSettingsLine1View.OnLayoutListener() {
            @Override
            public void saveContent(String content) {
            }

            @Override
            public void saveRangeContent(String text1, String text2) {
                setNsLow(text1);
                setNsHigh(text2);
            }

            @Override
            public void isCheck(boolean isCheck) {
                putTuiSongSet(isCheck, "16");
            }
        });
        //体温
        setTiwen.setOnLayoutListener(new OpenSettingsLine1View.OnLayoutListener() {
            @Override
            public void saveContent(String content) {
            }

            @Override
            public void saveRangeContent(String text1, String text2) {
                setTemperatureLow(text1);
                setTemperatureHigh(text2);
            }

            @Override
            public void isCheck(boolean isCheck) {
                putTuiSongSet(isCheck, "9");
            }
        });
    }

    @OnClick({R.id.watch_settings_clock, R.id.watch_settings_include_more, R.id.save})
    public void onClick(View view) {
        // Two of the ids open other settings screens. The save id is the only path that sends the
        // limits.
        switch (view.getId()) {
            case R.id.watch_settings_clock:
                startActivity(WatchSettingsClockActivity.class);
                break;
            case R.id.watch_settings_include_more:
                startActivity(WatchSettingsFrequencyActivity.class);
                break;
            case R.id.save:
                // A failed check has already shown its toast, so nothing is sent and no further
                // message appears.
                if (isInputValid()) {
                    // Each key is followed by its field's current text, in 22 pairs. The key names
                    // follow the MeasurementModel getters that initData reads.
                    uploadMeasurement("hrmThresholdLow", hrmThresholdLow, "hrmThresholdHigh", hrmThresholdHigh,
                            "bpCorrectionHigh", bpCorrectionHigh, "bpCorrectionLow", bpCorrectionLow, "bpThresholdHigh", bpThresholdHigh,
                            "bpThresholdLow", bpThresholdLow, "oxygenHigh", oxygenHigh, "oxygenLow", oxygenLow, "bloodSugarPreHigh", bloodSugarPreHigh,
                            "bloodSugarPreLow", bloodSugarPreLow, "bloodSugarHigh", bloodSugarHigh, "bloodSugarLow", bloodSugarLow, "xfcdHigh", xfcdHigh,
                            "xfcdLow", xfcdLow, "dgcHigh", dgcHigh, "dgcLow", dgcLow, "gyszHigh", gyszHigh, "gyszLow", gyszLow, "nsHigh", nsHigh,
                            "nsLow", nsLow, "temperatureHigh", temperatureHigh, "temperatureLow", temperatureLow);
                }
                break;
        }
    }

    /**
     * These setters are the only writers of the limit fields. They are called from view callbacks,
     * text watchers and the limit response.
     */
    private void setHrmThresholdHigh(String value) {
        this.hrmThresholdHigh = value;
    }

    private void setHrmThresholdLow(String value) {
        this.hrmThresholdLow = value;
    }

    /**
     * The getters pair each box with one field: gaoyaMin shows bpCorrectionHigh, gaoyaMax
     * bpThresholdHigh, diyaMin bpCorrectionLow and diyaMax bpThresholdLow.
     */
    private String getGaoyaMin() {
        return bpCorrectionHigh;
    }

    private String getGaoyaMax() {
        return bpThresholdHigh;
    }

    private String getDiyaMin() {
        return bpCorrectionLow;
    }

    private String getDiyaMax() {
        return bpThresholdLow;
    }

    /**
     * The blood-pressure setters are called both from the limit response and from the text
     * watchers, so whichever ran last decides the value.
     */
    private void setBpCorrectionHigh(String value) {
        this.bpCorrectionHigh = value;
    }

    private void setBpThresholdHigh(String value) {
        this.bpThresholdHigh = value;
    }

    private void setBpCorrectionLow(String value) {
        this.bpCorrectionLow = value;
    }

    private void setBpThresholdLow(String value) {
        this.bpThresholdLow = value;
    }

    /**
     * The remaining setters store their text as given; checking happens only in isInputValid at
     * save time.
     */
    private void setOxygenLow(String value) {
        this.oxygenLow = value;
    }

    private void setOxygenHigh(String value) {
        this.oxygenHigh = value;
    }

    private void setBloodSugarPreLow(String value) {
        this.bloodSugarPreLow = value;
    }

    private void setBloodSugarPreHigh(String value) {
        this.bloodSugarPreHigh = value;
    }

    private void setBloodSugarLow(String value) {
        this.bloodSugarLow = value;
    }

    private void setBloodSugarHigh(String value) {
        this.bloodSugarHigh = value;
    }

    private void setXfcdLow(String value) {
        this.xfcdLow = value;
    }

    private void setXfcdHigh(String value) {
        this.xfcdHigh = value;
    }

    private void setDgcLow(String value) {
        this.dgcLow = value;
    }

    private void setDgcHigh(String value) {
        this.dgcHigh = value;
    }

    private void setGyszLow(String value) {
        this.gyszLow = value;
    }

    private void setGyszHigh(String value) {
        this.gyszHigh = value;
    }

    private void setNsLow(String value) {
        this.nsLow = value;
    }

    private void setNsHigh(String value) {
        this.nsHigh = value;
    }

    /**
     * Written only by setTiwen's range callback; it is compared and sent like the other pairs.
     */
    private void setTemperatureLow(String value) {
        this.temperatureLow = value;
    }

    private void setTemperatureHigh(String value) {
        this.temperatureHigh = value;
    }

}
