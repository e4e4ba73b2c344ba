/*
 * Lets the user view and change the watch's alert settings: on/off switches and low/high alarm
 * ranges for heart rate, blood pressure, oxygen, blood sugar, temperature and further readings,
 * plus one extra notice switch. initView starts three EasyHttp GETs that fill the screen. One
 * returns a notice bit set for the extra switch, one the stored ranges, and one a push bit set
 * whose separate bits drive the row switches. Each switch change is written back at once as a PUT
 * naming a bit index and a "1" or "0" status. Range edits are only cached in string fields until
 * Save validates them all and sends them in one PUT.
 */
package com.sytevio.yydj.ui.me_activity.middle;

import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

public class WatchSettings0_0Activity extends BaseActivity {
    @BindView(R.id.watch_settings_title)
    NormalTitleBar watchSettingsTitle;
    /**
     * Heart-rate row: its switch maps to push bit 5, and its range comes back through
     * saveRangeContent into xinlvLow and xinlvHigh.
     */
    @BindView(R.id.xinlv_warn)
    OpenSettingsLine1View xinlvWarn;
    /**
     * The four blood-pressure boxes map to server keys as follows: gaoyaMin is bpCorrectionHigh,
     * gaoyaMax is bpThresholdHigh, diyaMin is bpCorrectionLow and diyaMax is bpThresholdLow, both
     * when loading and when saving.
     */
    @BindView(R.id.gaoya_min)
    EditText gaoyaMin;
    @BindView(R.id.xueya_tip)
    TextView xueyaTip;
    @BindView(R.id.gaoya_max)
    EditText gaoyaMax;
    @BindView(R.id.diya_min)
    EditText diyaMin;
    @BindView(R.id.diya_max)
    EditText diyaMax;
    /**
     * One switch that stands for two push bits, 7 and 8; it is read as on only when both are set.
     */
    @BindView(R.id.xueya_warn)
    NoticesSettingsView2 xueyaWarn;
    /**
     * Cached text of each range bound, sent on Save. They start empty. The heart-rate pair is
     * filled only by its row's callback, and the four blood-pressure strings by the measurement
     * load and the TextWatchers.
     */
    private String xinlvLow = "";
    private String xinlvHigh = "";
    private String gaoyaMinValue = "";
    private String gaoyaMaxValue = "";
    private String diyaMinValue = "";
    private String diyaMaxValue = "";

    /**
     * Push bit index used by each row, for both read and write: setXueyang 10, setXuetang 13,
     * setXinfang 12, setDanguchun 14, setGanyou 15, setNiaosuan 16, setTiwen 9.
     */
    @BindView(R.id.set_xueyang)
    OpenSettingsLine1View setXueyang;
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
    @BindView(R.id.set_tiwen)
    OpenSettingsLine1View setTiwen;
    /**
     * Driven by the separate noticeSet value, not by tuiSongSet; it is written with NOTICE_CODE.
     */
    @BindView(R.id.notices_item_t8)
    NoticesSettingsView2 noticesItemShuaiDao;

    /**
     * Bit index sent as noticeCoding; the read-back mask 0x100 in initData equals 1 << 8.
     */
    private static final int NOTICE_CODE = 0x8;  //8

    /**
     * Like the other range strings, these stay empty until their row's saveRangeContent callback
     * fires, and any empty one blocks Save.
     */
    private String xfcdLow = "";
    private String xfcdHigh = "";

    private String oxygenLow = "";
    private String oxygenHigh = "";

    private String tiwenLow = "";
    private String tiwenHigh = "";

    private String bloodSugarPreLow = "";
    private String bloodSugarPreHigh = "";

    private String bloodSugarLow = "";
    private String bloodSugarHigh = "";

    private String dgcLow = "";
    private String dgcHigh = "";

    private String gyszLow = "";
    private String gyszHigh = "";

    private String nsLow = "";
    private String nsHigh = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_watch_settings0_0;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        watchSettingsTitle.setTitleText(getString(R.string.menu_list_10))
                .setOnBackFinish(this); //后退

        // The three requests in initData run asynchronously, so the listeners are usually attached
        // before any response arrives.
        initData();
        initListener();
    }

    private void initData() {

        // Only bit 8 of noticeSet is read. For example, 260 (256 + 4) turns the switch on and 4
        // leaves it off. onError does nothing, so on failure the switch keeps its layout state.
        EasyHttp.get("/autha/client/noticeSet")
                .execute(new SimpleCallBack<NoticeSetModel>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(NoticeSetModel watchModel) {
                        long b = watchModel.getNoticeSet() & (0x100);
                        noticesItemShuaiDao.setSwitchOn(b != 0);

                    }
                });


        //查询测量周期
        EasyHttp.get("/autha/devices/getMeasurement")
                .execute(new SimpleCallBack<MeasurementModel>() {
                    @Override
                    public void onError(ApiException e) {
                        // On failure the cached bounds stay empty, so Save reports empty input
                        // until every range has been entered.
                        showShortToast("测量周期查询失败");
                    }

                    @Override
                    public void onSuccess(MeasurementModel measurementModel) {
                        // These are boxed Doubles. String concatenation turns 120.0 into "120.0"
                        // and null into "null", which is not empty, so validateInputs lets it
                        // through the empty check and then reports it as a range error when
                        // parseDouble fails.
                        Double hrmThresholdLow = measurementModel.getHrmThresholdLow();
                        Double hrmThresholdHigh = measurementModel.getHrmThresholdHigh();
                        Double bpCorrectionHigh = measurementModel.getBpCorrectionHigh();
                        Double bpThresholdHigh = measurementModel.getBpThresholdHigh();
                        Double bpCorrectionLow = measurementModel.getBpCorrectionLow();
                        Double bpThresholdLow = measurementModel.getBpThresholdLow();
                        gaoyaMinValue = bpCorrectionHigh + "";
                        gaoyaMaxValue = bpThresholdHigh + "";
                        diyaMinValue = bpCorrectionLow + "";
                        diyaMaxValue = bpThresholdLow + "";
                        // The heart-rate range is only shown here; xinlvLow and xinlvHigh are not
                        // set from the response.
                        xinlvWarn.setRange(hrmThresholdLow,hrmThresholdHigh);

                        gaoyaMin.setText(gaoyaMinValue);
                        gaoyaMax.setText(gaoyaMaxValue);

                        diyaMin.setText(diyaMinValue);
                        diyaMax.setText(diyaMaxValue);

                        setXueyang.setRange(measurementModel.getOxygenLow(),measurementModel.getOxygenHigh());
                        // setRange1 shows the BloodSugarPre pair and setRange2 the BloodSugar
                        // pair. The listener below maps them back the same way.
                        setXuetang.setRange1(measurementModel.getBloodSugarPreLow(),measurementModel.getBloodSugarPreHigh());
                        setXuetang.setRange2(measurementModel.getBloodSugarLow(),measurementModel.getBloodSugarHigh());

                        // intValue would throw on a null Double, so both bounds are checked first.
                        // It also drops the fraction, so 59.9 is shown as 59.
                        if (measurementModel.getXfcdLow() != null && measurementModel.getXfcdHigh() != null) {
                            setXinfang.setRange(measurementModel.getXfcdLow().intValue(),measurementModel.getXfcdHigh().intValue());
                        }
                        setDanguchun.setRange(measurementModel.getDgcLow(),measurementModel.getDgcHigh());
                        setGanyou.setRange(measurementModel.getGyszLow(),measurementModel.getGyszHigh());
                        setNiaosuan.setRange(measurementModel.getNsLow(),measurementModel.getNsHigh());
                        setTiwen.setRange(measurementModel.getTemperatureLow(),measurementModel.getTemperatureHigh());

                    }
                });

        //查询推送设置
        EasyHttp.get("/autha/client/tuiSongSet")
                .execute(new SimpleCallBack<NoticeSetModel>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(NoticeSetModel noticeSetModel) {
                        // Shift binds tighter than &, so each line masks a single bit: 1 << 5 is
                        // 32. The int 1 stays int even with a long shift distance, which is enough
                        // for indices up to 16 (65536). Example: tuiSongSet 1056 = 1024 + 32 sets
                        // bits 10 and 5, so only the oxygen and heart-rate rows show on.
                        long tuiSongSet = noticeSetModel.getTuiSongSet();
                        long xinlv = tuiSongSet & 1 << Long.parseLong("5");
                        // These locals shadow the heart-rate fields. They hold push bits 7 and 8,
                        // not thresholds.
                        long xinlvLow = tuiSongSet & 1 << Long.parseLong("7");
                        long xinlvHigh = tuiSongSet & 1 << Long.parseLong("8");
                        xinlvWarn.setSwitchOn(xinlv != 0);
                        // Both bits are needed. With 128 set alone (bit 7), the blood-pressure
                        // switch shows off.
                        xueyaWarn.setSwitchOn(xinlvLow != 0 && xinlvHigh != 0);


                        // Each index here matches the string that row's isCheck listener sends, so
                        // a toggled switch reads back the same way after reload.
                        long oxygen = tuiSongSet & 1 << Long.parseLong("10"); //血氧
                        long bloodSugar = tuiSongSet &
                                1 << Long.parseLong("13");//血糖
                        long xfcd = tuiSongSet &
                                1 << Long.parseLong("12");
                        long dgc = tuiSongSet &
                                1 << Long.parseLong("14");
                        long gyts = tuiSongSet &
                                1 << Long.parseLong("15");
                        long ns = tuiSongSet &
                                1 << Long.parseLong("16");//尿酸
                        long tiwen = tuiSongSet &
                                1 << Long.parseLong("9");//体温
                        setXueyang.setSwitchOn(oxygen != 0);
                        setXuetang.setSwitchOn(bloodSugar != 0);
                        setXinfang.setSwitchOn(xfcd != 0);
                        setDanguchun.setSwitchOn(dgc != 0);
                        setGanyou.setSwitchOn(gyts != 0);
                        setNiaosuan.setSwitchOn(ns != 0);
                        setTiwen.setSwitchOn(tiwen != 0);

                    }
                });

    }

    private void initListener() {

        // Sends the new state at once; the PUT's result does not change the switch.
        noticesItemShuaiDao.setOnCheckedChangeListener(new NoticesSettingsView2.OnSwitchChange() {

            @Override
            public void isCheck(boolean b) {
                LogUtils.logd("notices_item_t8" + b);
                requestNoticeSet(b, NOTICE_CODE);
            }
        });

        xinlvWarn.setOnLayoutListener(new OpenSettingsLine1View.OnLayoutListener() {
            @Override
            public void isCheck(boolean b) {
                // Same bit 5 that initData tests for this row.
                requestTuiSongSet(b, "5");
            }

            @Override
            public void saveContent(String content) {

            }

            @Override
            public void saveRangeContent(String contentLow, String contentHigh) {
                // Values arrive as text and are stored unchecked; validateInputs is the only
                // check, run on Save.
                xinlvLow = contentLow;
                xinlvHigh = contentHigh;
            }
        });

        // Keeps the four blood-pressure strings in step with each edit. If the load's setText
        // reaches these watchers, they store the same text onSuccess has already assigned.
        gaoyaMin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                gaoyaMinValue = s.toString();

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
                gaoyaMaxValue = s.toString();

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
                diyaMinValue = s.toString();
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
                diyaMaxValue = s.toString();
            }
        });


        xueyaWarn.setOnCheckedChangeListener(new NoticesSettingsView2.OnSwitchChange() {

            @Override
            public void isCheck(boolean b) {

                // Two separate PUTs. If only one succeeds, bits 7 and 8 differ on the server and
                // the next load shows this switch off, since both bits are required.
                requestTuiSongSet(b, "7");
                requestTuiSongSet(b, "8");

            }
        });

        // Characters 40 up to 52 (end exclusive) of the resource text are styled and made
        // clickable. setSpan throws if the text is shorter than 52 characters, so changing the
        // string means checking these indices.
        String mErrStr = getResources().getString(R.string.watch_settings_t2_2);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(mErrStr);
        spannableStringBuilder.setSpan(new BackgroundColorSpan(Color.rgb(255, 255, 255)), 40, 52,  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.rgb(255, 186, 65)), 40, 52, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Dials a fixed number through WebUtils.callPhone when the styled part is tapped.
                WebUtils.callPhone(WatchSettings0_0Activity.this, "000-0000-000");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super applies the default link colour and underline. Only the colour is then
                // replaced, so the underline stays and the text matches the ForegroundColorSpan
                // orange.
                super.updateDrawState(ds);
                ds.setColor(Color.rgb(255, 186, 65));
            }
        }, 40, 52, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        xueyaTip.setText(spannableStringBuilder);
        // Without LinkMovementMethod, the TextView does not pass taps on to the ClickableSpan.
        xueyaTip.setMovementMethod(LinkMovementMethod.getInstance());


        setXueyang.setOnLayoutListener(new OpenSettingsLine1View.OnLayoutListener() {
            @Override
            public void isCheck(boolean b) {
                //十血氧
                requestTuiSongSet(b, "10");
            }

            @Override
            public void saveContent(String content) {

            }

            @Override
            public void saveRangeContent(String contentLow, String contentHigh) {
                oxygenLow = contentLow;
                oxygenHigh = contentHigh;
            }
        });
        // The callbacks are crossed on purpose relative to their names. saveRange2Content fills
        // the plain bloodSugar pair and saveRangeContent fills the Pre pair, matching setRange2
        // and setRange1 in initData.
        setXuetang.setOnLayoutListener(new OpenSettingsLine2View.OnLayoutListener() {
            @Override
            public void isCheck(boolean b) {
                requestTuiSongSet(b, "13");
            }

            @Override
            public void saveRange2Content(String contentLow1, String contentHigh1) {
                bloodSugarLow = contentLow1;
                bloodSugarHigh = contentHigh1;
            }

            @Override
            public void saveRangeContent(String contentLow2, String contentHigh2) {
                bloodSugarPreHigh = contentHigh2;
                bloodSugarPreLow = contentLow2;
            }
        });
        setXinfang.setOnLayoutListener(new OpenSettingsLine1View.OnLayoutListener() {
            @Override
            public void isCheck(boolean b) {
                requestTuiSongSet(b, "12");
            }

            @Override
            public void saveContent(String content) {

            }

            @Override
            public void saveRangeContent(String contentLow, String contentHigh) {
                xfcdLow = contentLow;
                xfcdHigh = contentHigh;
            }
        });
        setDanguchun.setOnLayoutListener(new OpenSettingsLine1View.OnLayoutListener() {
            @Override
            public void isCheck(boolean b) {
                requestTuiSongSet(b, "14");
            }

            @Override
            public void saveContent(String content) {

            }

            @Override
            public void saveRangeContent(String contentLow, String contentHigh) {
                dgcLow = contentLow;
                dgcHigh = contentHigh;
            }
        });
        setGanyou.setOnLayoutListener(new OpenSettingsLine1View.OnLayoutListener() {
            @Override
            public void isCheck(boolean b) {
                requestTuiSongSet(b, "15");
            }

            @Override
            public void saveContent(String content) {

            }

            @Override
            public void saveRangeContent(String contentLow, String contentHigh) {
                gyszLow = contentLow;
                gyszHigh = contentHigh;
            }
        });
        setNiaosuan.setOnLayoutListener(new OpenSettingsLine1View.OnLayoutListener() {
            @Override
            public void isCheck(boolean b) {
                requestTuiSongSet(b, "16");
            }

            @Override
            public void saveContent(String content) {

            }

            @Override
            public void saveRangeContent(String contentLow, String contentHigh) {
                nsLow = contentLow;
                nsHigh = contentHigh;
            }
        });
        setTiwen.setOnLayoutListener(new OpenSettingsLine1View.OnLayoutListener() {
            @Override
            public void isCheck(boolean b) {
                requestTuiSongSet(b, "9");
            }

            @Override
            public void saveContent(String content) {

            }

            @Override
            public void saveRangeContent(String contentLow, String contentHigh) {
                tiwenLow = contentLow;
                tiwenHigh = contentHigh;
            }
        });
    }

    /**
     * 是否开启提醒提醒
     * 开关状态：0-关闭，1-开启
     */
    private void requestNoticeSet(boolean isChecked, int noticeCode) {
        // The status is the text "1" for on and "0" for off. On error the server's message is
        // shown, and the switch keeps the user's choice.
        EasyHttp.put("/autha/client/noticeSet")
                .upJson("noticeCoding", noticeCode + "",
                        "status", isChecked ? "1" : "0")
                .execute(new SimpleCallBack<Void>() {
                    @Override
                    public void onError(ApiException e) {
                        showShortToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(Void aVoid) {
                    }
                });
    }

    /**
     * Called from each row's isCheck listener with the same index string that initData tests, and
     * twice in a row for the blood-pressure switch.
     */
    private void requestTuiSongSet(boolean isChecked, String noticeCode) {
        // noticeCoding is the bit index that the tuiSongSet read-back tests. On error the server's
        // message is shown, and the switch is not reverted.
        EasyHttp.put("/autha/client/tuiSongSet")
                .upJson("noticeCoding", noticeCode,
                        "status", isChecked ? "1" : "0")
                .execute(new SimpleCallBack<Void>() {
                    @Override
                    public void onError(ApiException e) {
                        // Only a toast is shown. The switch stays at the user's choice until the
                        // next load re-reads the bits.
                        showShortToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(Void aVoid) {
                    }
                });
    }

    /**
     * One handler for three views: two open other settings screens, and save runs validation and
     * upload.
     */
    @OnClick({R.id.save, R.id.watch_settings_clock, R.id.watch_settings_include_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.watch_settings_include_more:
                startActivity(WatchSettingsFrequencyActivity.class); //测量
                break;
            case R.id.watch_settings_clock:
                startActivity(WatchSettingsClockActivity.class);
                break;
            case R.id.save:

            // On failure validateInputs has already shown its toast, and no request is made.
            if(validateInputs()){
                // Arguments are alternating key, value pairs. The blood-pressure keys follow the
                // same box-to-key mapping used when loading, so a value loaded from
                // bpCorrectionHigh is saved back to bpCorrectionHigh.
                uploadMeasurement(
                        "hrmThresholdLow", xinlvLow,
                        "hrmThresholdHigh", xinlvHigh,
                        "bpCorrectionHigh", gaoyaMinValue,
                        "bpCorrectionLow", diyaMinValue,
                        "bpThresholdHigh", gaoyaMaxValue,
                        "bpThresholdLow", diyaMaxValue,
                        "oxygenHigh", oxygenHigh,
                        "oxygenLow", oxygenLow,
                        "bloodSugarPreHigh",bloodSugarPreHigh,
                        "bloodSugarPreLow",bloodSugarPreLow,
                        "bloodSugarHigh",bloodSugarHigh,
                        "bloodSugarLow",bloodSugarLow,
                        "xfcdHigh",xfcdHigh,
                        "xfcdLow",xfcdLow,
                        "dgcHigh",dgcHigh,
                        "dgcLow",dgcLow,
                        "gyszHigh",gyszHigh,
                        "gyszLow",gyszLow,
                        "nsHigh",nsHigh,
                        "nsLow",nsLow,
                        "temperatureHigh",tiwenHigh,
                        "temperatureLow",tiwenLow

                );
            }

             break;
        }
    }

    /**
     * 检查范围是否合法
     *
     * @return boolean
     */
    private boolean validateInputs() {

        // All 22 cached strings are checked. One empty value blocks Save with a single general
        // toast that does not say which value is empty.
        if (TextUtils.isEmpty(xinlvLow) || TextUtils.isEmpty(xinlvHigh)||
                TextUtils.isEmpty(gaoyaMinValue) || TextUtils.isEmpty(gaoyaMaxValue) ||
                TextUtils.isEmpty(diyaMinValue) || TextUtils.isEmpty(diyaMaxValue)||
                TextUtils.isEmpty(oxygenLow)||TextUtils.isEmpty(oxygenHigh)||
                TextUtils.isEmpty(bloodSugarPreLow)||TextUtils.isEmpty(bloodSugarPreHigh)||
                TextUtils.isEmpty(bloodSugarLow)||TextUtils.isEmpty(bloodSugarHigh)||
                TextUtils.isEmpty(xfcdLow)||TextUtils.isEmpty(xfcdHigh)||
                TextUtils.isEmpty(dgcLow)||TextUtils.isEmpty(dgcHigh)||
                TextUtils.isEmpty(gyszLow)||TextUtils.isEmpty(gyszHigh)||
                TextUtils.isEmpty(nsLow)||TextUtils.isEmpty(nsHigh)||
                TextUtils.isEmpty(tiwenLow)||TextUtils.isEmpty(tiwenHigh)

        ) {
            // Returns before any parsing, so the number check below only sees non-empty strings.
            showShortToast("输入有空值，请检查");
            return false;
        }
        // Only low > high is rejected, so equal bounds such as 60 and 60 are accepted. Text that
        // is not a number is reported as a range error.
        try {
        // Eleven low/high pairs are compared, and || stops at the first pair that fails. For
        // example, oxygenLow "95" with oxygenHigh "90" is rejected. A NumberFormatException from
        // any pair that is parsed lands in the catch below.
        if (Double.parseDouble(xinlvLow) > Double.parseDouble(xinlvHigh) ||
                Double.parseDouble(gaoyaMinValue) > Double.parseDouble(gaoyaMaxValue)
                || Double.parseDouble(diyaMinValue) > Double.parseDouble(diyaMaxValue)
                || Double.parseDouble(xfcdLow) > Double.parseDouble(xfcdHigh)
                || Double.parseDouble(oxygenLow) > Double.parseDouble(oxygenHigh)
                ||Double.parseDouble(tiwenLow) > Double.parseDouble(tiwenHigh)
                ||Double.parseDouble(bloodSugarPreLow) > Double.parseDouble(bloodSugarPreHigh)
                ||Double.parseDouble(bloodSugarLow) > Double.parseDouble(bloodSugarHigh)
                ||Double.parseDouble(dgcLow) > Double.parseDouble(dgcHigh)
                ||Double.parseDouble(gyszLow) > Double.parseDouble(gyszHigh)
                ||Double.parseDouble(nsLow) > Double.parseDouble(nsHigh)
                ) {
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
     * 上传测量范围
     */
    private void uploadMeasurement(String... content) {
        // One PUT carries every range. The cached fields are left unchanged either way, so
        // pressing Save again resends the same values.
        EasyHttp.put("/autha/devices/setMeasurement")
                .upJson(content)
                .execute(new SimpleCallBack<Void>() {
                    @Override
                    public void onSuccess(Void response) {
                        // Shown only after the server accepts the request; on error the server's
                        // message is shown instead.
                        showShortToast("修改成功");
                    }

                    @Override
                    public void onError(ApiException e) {
                        showShortToast(e.getMessage());
                    }
                });
    }


}
