/*
 * Shows and edits a watch's health alert settings. On open it sends four GET requests: the
 * fall-notice bit mask, the measurement thresholds, the push-alert bit mask and whether a band is
 * bound. It fills the switches, range views and blood pressure text boxes from the replies. Each
 * switch toggle goes straight to the server as a one-bit PUT. Threshold edits are only kept in
 * string fields until the save button runs isInputValid and sends all 22 values in one PUT, so
 * those fields are the state shared by the load callbacks, the listeners and the save path.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytevio.yydj.R;
import com.sytevio.yydj.common_utils.utils.WebUtils;
import com.sytevio.yydj.http.model.MeasurementModel;
import com.sytevio.yydj.http.model.NoticeSetModel;
import com.sytevio.yydj.http.model.User;
import com.sytevio.yydj.view.NoticesSettingsView2;
import com.sytevio.yydj.view.OpenSettingsLine1View;
import com.sytevio.yydj.view.OpenSettingsLine2View;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.jaydenxiao.common.shape.layout.ShapeLinearLayout;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PutRequest;

import location.UserManager;

/**
 * 手表设置 1.0
 */
public class WatchSettings1_0Activity extends BaseActivity {

    @BindView(R.id.watch_settings_title)
    NormalTitleBar watchSettingsTitle;
    @BindView(R.id.xinlv_warn)//心率异常报警
            OpenSettingsLine1View xinlvWarn;
    @BindView(R.id.gaoya_min)//收缩压最小值
            EditText gaoyaMin;
    @BindView(R.id.gaoya_max)//收缩压最大值
            EditText gaoyaMax;
    @BindView(R.id.diya_min)//舒张压最小值
            EditText diyaMin;
    @BindView(R.id.diya_max)//舒张压最大值
            EditText diyaMax;
    /**
     * One switch stands for two push bits, 7 and 8. It is read from both bits on load and writes
     * both bits when changed.
     */
    @BindView(R.id.xueya_warn)//血压异常报警
            NoticesSettingsView2 xueyaWarn;
    /**
     * Receives styled, clickable text in initListener rather than plain text from the layout.
     */
    @BindView(R.id.xueya_tip)//血压回测报警说明
            TextView xueyaTip;
    @BindView(R.id.set_xueyang)//血氧饱和度报警
            OpenSettingsLine1View setXueyang;
    @BindView(R.id.set_xuetang)//血糖报警
            OpenSettingsLine2View setXuetang;
    @BindView(R.id.set_xinfang)//心肺测试报警
            OpenSettingsLine1View setXinfang;
    @BindView(R.id.set_danguchun)//胆固醇异常报警
            OpenSettingsLine1View setDanguchun;
    @BindView(R.id.set_ganyou)//甘油三酯异常报警
            OpenSettingsLine1View setGanyou;
    @BindView(R.id.set_niaosuan)//尿酸异常报警
            OpenSettingsLine1View setNiaosuan;
    @BindView(R.id.set_tiwen)//体温异常报警
            OpenSettingsLine1View setTiwen;
    /**
     * This layout and rl_shuaidao_no are shown one at a time, picked by the hasBindL19 reply: this
     * one on an error reply, the other on success.
     */
    @BindView(R.id.sll_shuaidao_yes)
    ShapeLinearLayout sll_shuaidao_yes;
    @BindView(R.id.rl_shuaidao_no)
    RelativeLayout rl_shuaidao_no;
    @BindView(R.id.notices_item_t8)//摔倒消息
            NoticesSettingsView2 noticesItemShuaiDao;
    /**
     * Bit position of the fall notice inside the noticeSet mask, and also the code sent back when
     * its switch changes. Reading and writing use this one constant, so they address the same bit.
     */
    private static final int NOTICE_CODE_SHUAIDAO = 8;

    /**
     * Thresholds are held as text, not numbers, so save sends what was typed or loaded unchanged.
     * In this class, the hrm, oxygen, blood sugar, xfcd, dgc, gysz, ns and temperature pairs are
     * written only from the range views' callbacks.
     */
    private String hrmThresholdLow = "";//心率阈值最小值
    private String hrmThresholdHigh = "";//心率阈值最大值

    /**
     * The four blood pressure fields are written both by the getMeasurement reply and by the
     * TextWatchers on the four EditTexts. When the watchers are attached, the reply's setText
     * calls fire them too, and they write the same text back.
     */
    private String bpCorrectionHigh = "";//收缩压校正值
    private String bpThresholdHigh = "";//收缩压异常阈值
    private String bpCorrectionLow = "";//舒张压校正值
    private String bpThresholdLow = "";//舒张压异常阈值

    private String xfcdLow = "";//心肺测试异常阈值
    private String xfcdHigh = "";//心肺测试异常阈值

    private String oxygenLow = "";//血氧饱和度阈值
    private String oxygenHigh = "";//血氧饱和度阈值

    private String temperatureLow = "";//体温阈值
    private String temperatureHigh = "";//体温阈值

    /**
     * The Pre pair comes from the first range of setXuetang (saveRangeContent) and the other pair
     * from its second range (saveRange2Content).
     */
    private String bloodSugarPreLow = "";//血糖(空腹)阈值
    private String bloodSugarPreHigh = "";//血糖(空腹)阈值
    private String bloodSugarLow = "";//血糖(餐后)阈值
    private String bloodSugarHigh = "";//血糖(餐后)阈值

    private String dgcLow = "";//胆固醇阈值
    private String dgcHigh = "";//胆固醇阈值

    private String gyszLow = "";//甘油三酯阈值
    private String gyszHigh = "";//甘油三酯阈值

    private String nsLow = "";//尿酸阈值
    private String nsHigh = "";//尿酸阈值

    @Override
    public int getLayoutId() {
        return R.layout.activity_watch_settings1_0;
    }

    /**
     * No presenter is used; every request is made directly from this activity.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // initData runs before initListener, so the load requests are already sent when the change
        // listeners are attached.
        watchSettingsTitle.setTitleText(getString(R.string.menu_list_10)).setOnBackFinish(this);
        initData();
        initListener();
    }


    /**
     * The four requests are independent and none waits for another, so their replies can arrive in
     * any order. Each reply fills its own part of the screen.
     */
    private void initData() {
        //获取告知设置 （摔倒告知）
        EasyHttp.get("/autha/client/noticeSet").execute(new SimpleCallBack<NoticeSetModel>() {
            @Override
            public void onSuccess(NoticeSetModel noticeSetModel) {
                // l is the fall-notice mask, and bit NOTICE_CODE_SHUAIDAO decides the switch.
                // Example: l = 260 (256 + 4) has bit 8 set, so (1L << 8) & l is 256 and the switch
                // shows on; l = 4 gives 0 and it shows off.
                long l = noticeSetModel.getNoticeSet();
                Integer noticeCoding = NOTICE_CODE_SHUAIDAO;
                long i = (1L << noticeCoding) & l;
                noticesItemShuaiDao.setSwitchOn(i != 0);
            }

            // A failed read leaves the fall switch as the layout set it and shows no message.
            @Override
            public void onError(ApiException e) {

            }
        });
        //查询测量周期
        EasyHttp.get("/autha/devices/getMeasurement").execute(new SimpleCallBack<MeasurementModel>() {
            @Override
            public void onSuccess(MeasurementModel model) {
                // Heart rate bounds go to xinlvWarn as Double objects, so a null bound reaches the
                // view as null instead of being turned into text.
                Double hrmThresholdLow_ = model.getHrmThresholdLow();//心率阈值最小值
                Double hrmThresholdHigh_ = model.getHrmThresholdHigh();//心率阈值最大值

                Double bpCorrectionHigh_ = model.getBpCorrectionHigh();//收缩压校正值
                Double bpThresholdHigh_ = model.getBpThresholdHigh();//收缩压异常阈值
                Double bpCorrectionLow_ = model.getBpCorrectionLow();//舒张压校正值
                Double bpThresholdLow_ = model.getBpThresholdLow();//舒张压异常阈值

                // String concatenation gives Double.toString text, e.g. 120.0 becomes "120.0". A
                // null value is kept as "", so saving is blocked until a value is entered.
                bpCorrectionHigh = bpCorrectionHigh_ == null ? "" : bpCorrectionHigh_ + "";
                bpThresholdHigh = bpThresholdHigh_ == null ? "" : bpThresholdHigh_ + "";
                bpCorrectionLow = bpCorrectionLow_ == null ? "" : bpCorrectionLow_ + "";
                bpThresholdLow = bpThresholdLow_ == null ? "" : bpThresholdLow_ + "";

                xinlvWarn.setRange(hrmThresholdLow_, hrmThresholdHigh_);

                // The boxes show the loaded text, such as "140.0", which is also what save sends
                // unless the user edits it.
                gaoyaMin.setText(bpCorrectionHigh);
                gaoyaMax.setText(bpThresholdHigh);
                diyaMin.setText(bpCorrectionLow);
                diyaMax.setText(bpThresholdLow);

                // These ranges are passed to the views as returned; only the xfcd pair below is
                // checked for null in this method.
                setXueyang.setRange(model.getOxygenLow(), model.getOxygenHigh());
                setXuetang.setRange1(model.getBloodSugarPreLow(), model.getBloodSugarPreHigh());
                setXuetang.setRange2(model.getBloodSugarLow(), model.getBloodSugarHigh());
                // intValue drops the fraction (95.8 becomes 95). The range is set only when both
                // values are present.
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
                // Only this load reports failure to the user; the other three GETs fail without a
                // message.
                showShortToast("测量周期查询失败");
            }
        });
        //告知设置
        EasyHttp.get("/autha/client/tuiSongSet").execute(new SimpleCallBack<NoticeSetModel>() {
            @Override
            public void onSuccess(NoticeSetModel noticeSetModel) {
                // l is the push-alert mask. Each constant below is a bit position, and the
                // listeners send the same numbers as text codes through uploadTuiSongSet, so
                // reading and writing address the same bit.
                long l = noticeSetModel.getTuiSongSet();

                int hrm = 5;
                int bpSystolic = 7;
                int bpDiastolic = 8;
                int temperature = 9;
                int oxygen = 10;
                int bloodSugar = 13;
                // The positions are not in name order: atrialFib is 12 and bloodSugar is 13, and
                // the listeners send "12" for setXinfang and "13" for setXuetang to match.
                int atrialFib = 12;
                int cholesterol = 14;
                int triglyceride = 15;
                int uricAcid = 16;

                // Worked example: l = 384 is bits 7 and 8 (128 + 256), so bpSystolicBit and
                // bpDiastolicBit are both non-zero and blood pressure shows on.
                long hrmBit = (1L << hrm) & l;
                long bpSystolicBit = (1L << bpSystolic) & l;
                long bpDiastolicBit = (1L << bpDiastolic) & l;
                long temperatureBit = (1L << temperature) & l;
                long oxygenBit = (1L << oxygen) & l;
                long bloodSugarBit = (1L << bloodSugar) & l;
                long atrialFibBit = (1L << atrialFib) & l;
                long cholesterolBit = (1L << cholesterol) & l;
                long triglycerideBit = (1L << triglyceride) & l;
                long uricAcidBit = (1L << uricAcid) & l;
                // Each switch shows on when its bit is non-zero. Blood pressure needs both bits: l
                // = 128 sets only bit 7, so bpDiastolicBit is 0 and the switch shows off.
                xinlvWarn.setSwitchOn(hrmBit != 0);
                xueyaWarn.setSwitchOn(bpSystolicBit != 0 && bpDiastolicBit != 0);
                setXueyang.setSwitchOn(oxygenBit != 0);
                setXuetang.setSwitchOn(bloodSugarBit != 0);
                setXinfang.setSwitchOn(atrialFibBit != 0);
                setDanguchun.setSwitchOn(cholesterolBit != 0);
                setGanyou.setSwitchOn(triglycerideBit != 0);
                setNiaosuan.setSwitchOn(uricAcidBit != 0);
                setTiwen.setSwitchOn(temperatureBit != 0);


            }

            // On failure the switches keep their layout state and no message is shown.
            @Override
            public void onError(ApiException e) {

            }
        });

        //查询手环绑定情况
        User user = UserManager.getInstance().getUser();
        // A missing user id is sent as "-1", so the memberId parameter is always present.
        String memberId = user.getId() == null ? "-1" : user.getId();
        GetRequest hasBindL19 = EasyHttp.get("/autha/v3/devices/hasBindL19");
        // The reply body is not read. Only whether the call ends in onSuccess or onError decides
        // which fall layout is visible, and the other one is set to GONE.
        hasBindL19.params("memberId", memberId).execute(new SimpleCallBack<Void>() {
            @Override
            public void onError(ApiException e) {

                sll_shuaidao_yes.setVisibility(View.VISIBLE);
                rl_shuaidao_no.setVisibility(View.GONE);

            }

            @Override
            public void onSuccess(Void aVoid) {
                sll_shuaidao_yes.setVisibility(View.GONE);
                rl_shuaidao_no.setVisibility(View.VISIBLE);

            }
        });
    }

    /**
     * Switch listeners upload each change at once. Range and text listeners only store text in
     * fields, which reach the server only through the save button.
     */
    private void initListener() {
        //摔倒告知
        noticesItemShuaiDao.setOnCheckedChangeListener(new NoticesSettingsView2.OnSwitchChange() {
            @Override
            public void isCheck(boolean onOff) {
                LogUtils.debug("notices_item_t8" + onOff);
                // Each toggle sends one PUT right away, with the status taken from the new switch
                // state.
                uploadNoticeSet(onOff, NOTICE_CODE_SHUAIDAO);
            }
        });

        //心率告知
        xinlvWarn.setOnLayoutListener(new OpenSettingsLine1View.OnLayoutListener() {
            @Override
            public void isCheck(boolean onOff) {
                // Code "5" is the hrm bit read by the tuiSongSet load.
                uploadTuiSongSet(onOff, "5");
            }

            // saveContent is empty for every range view in this class; only the min and max pair
            // is kept.
            @Override
            public void saveContent(String inputContent) {
            }

            @Override
            public void saveRangeContent(String minContent, String maxContent) {
                // Text is stored as given. Emptiness and the min-not-above-max rule are checked
                // only on save, by isInputValid.
                hrmThresholdLow = minContent;
                hrmThresholdHigh = maxContent;
            }
        });
        // Each watcher copies the box's whole text into its field after every change. Clearing a
        // box leaves "", which makes save fail with the empty-value message.
        gaoyaMin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // gaoyaMin feeds bpCorrectionHigh, which isInputValid treats as the lower bound of
                // the systolic pair against bpThresholdHigh.
                bpCorrectionHigh = s.toString();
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
                // gaoyaMax feeds bpThresholdHigh, the upper bound of the systolic pair.
                bpThresholdHigh = s.toString();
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
                // diyaMin feeds bpCorrectionLow, which must not be above bpThresholdLow on save.
                bpCorrectionLow = s.toString();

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
                // diyaMax feeds bpThresholdLow, the upper bound of the diastolic pair.
                bpThresholdLow = s.toString();

            }
        });
        //血压异常告知
        xueyaWarn.setOnCheckedChangeListener(new NoticesSettingsView2.OnSwitchChange() {
            @Override
            public void isCheck(boolean onOff) {
                // One switch drives two bits, sent as two separate requests. An error is only
                // shown, so one bit can end up changed on the server without the other.
                uploadTuiSongSet(onOff, "7");
                uploadTuiSongSet(onOff, "8");
            }
        });
        //血压异常电话
        String content = getResources().getString(R.string.watch_settings_t2_2);
        // The text comes from a string resource, and the builder is mutable so the spans can be
        // laid on it before it is set on xueyaTip.
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        // This color and the one set in updateDrawState are the same rgb value, so the clickable
        // part keeps one color.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.rgb(255, 186, 65));
        BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(Color.rgb(255, 255, 255));
        // Tapping the span passes a fixed phone number to WebUtils.callPhone with this activity as
        // context.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                WebUtils.callPhone(WatchSettings1_0Activity.this, "400-0000-000");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super applies the default link color and underline to the paint, and setColor
                // afterwards replaces that color with the span's own rgb value.
                super.updateDrawState(ds);
                ds.setColor(Color.rgb(255, 186, 65));
            }
        };
        // All three spans cover characters 40 up to, but not including, 52 of the resource text.
        // The text must be at least 52 characters long or setSpan throws
        // IndexOutOfBoundsException, and editing the string means checking these offsets again.
        builder.setSpan(backgroundColorSpan, 40, 52, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(foregroundColorSpan, 40, 52, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(clickableSpan, 40, 52, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        xueyaTip.setText(builder);
        //让Textview生效后面的点击能力
        xueyaTip.setMovementMethod(LinkMovementMethod.getInstance());

        //血氧
        setXueyang.setOnLayoutListener(new OpenSettingsLine1View.OnLayoutListener() {
            @Override
            public void isCheck(boolean onOff) {
                // Code "10" is the oxygen bit read on load.
                uploadTuiSongSet(onOff, "10");
            }

            @Override
            public void saveContent(String inputContent) {
            }

            @Override
            public void saveRangeContent(String minContent, String maxContent) {
                oxygenLow = minContent;
                oxygenHigh = maxContent;
            }
        });
        //血糖
        setXuetang.setOnLayoutListener(new OpenSettingsLine2View.OnLayoutListener() {
            @Override
            public void isCheck(boolean onOff) {
                // Code 13 is the bloodSugar bit, the same bit read on load for this switch.
                uploadTuiSongSet(onOff, "13");
            }

            @Override
            public void saveRange2Content(String minContent, String maxContent) {
                // The bloodSugar pair and the bloodSugarPre pair are stored separately, and
                // isInputValid checks each pair on its own.
                bloodSugarLow = minContent;
                bloodSugarHigh = maxContent;
            }

            @Override
            public void saveRangeContent(String minContent, String maxContent) {
                bloodSugarPreLow = minContent;
                bloodSugarPreHigh = maxContent;
            }

        });
        //心肺测试异常告知
        setXinfang.setOnLayoutListener(new OpenSettingsLine1View.OnLayoutListener() {
            @Override
            public void isCheck(boolean onOff) {
                // Code "12" is the bit the load names atrialFib, which drives this switch.
                uploadTuiSongSet(onOff, "12");
            }

            @Override
            public void saveContent(String inputContent) {
            }

            @Override
            public void saveRangeContent(String minContent, String maxContent) {
                // Typed text is kept as is, so decimals entered here pass validation and are sent,
                // even though the load shows whole numbers only.
                xfcdLow = minContent;
                xfcdHigh = maxContent;
            }
        });
        //胆固醇异常告知
        setDanguchun.setOnLayoutListener(new OpenSettingsLine1View.OnLayoutListener() {
            @Override
            public void isCheck(boolean onOff) {
                // Code "14" is the cholesterol bit read on load.
                uploadTuiSongSet(onOff, "14");

            }

            @Override
            public void saveContent(String inputContent) {
            }

            @Override
            public void saveRangeContent(String minContent, String maxContent) {
                dgcLow = minContent;
                dgcHigh = maxContent;
            }
        });
        //甘油三酯异常告知
        setGanyou.setOnLayoutListener(new OpenSettingsLine1View.OnLayoutListener() {
            @Override
            public void isCheck(boolean onOff) {
                // Code "15" is the triglyceride bit read on load.
                uploadTuiSongSet(onOff, "15");

            }

            @Override
            public void saveContent(String inputContent) {
            }

            @Override
            public void saveRangeContent(String minContent, String maxContent) {
                gyszLow = minContent;
                gyszHigh = maxContent;
            }
        });

        //尿酸异常告知
        setNiaosuan.setOnLayoutListener(new OpenSettingsLine1View.OnLayoutListener() {
            @Override
            public void isCheck(boolean onOff) {
                // Code "16" is the uric acid bit read on load.
                uploadTuiSongSet(onOff, "16");

            }

            @Override
            public void saveContent(String inputContent) {
            }

            @Override
            public void saveRangeContent(String minContent, String maxContent) {
                nsLow = minContent;
                nsHigh = maxContent;
            }
        });
        //体温异常告知
        setTiwen.setOnLayoutListener(new OpenSettingsLine1View.OnLayoutListener() {
            @Override
            public void isCheck(boolean onOff) {
                // Temperature uses code 9, the temperature bit read on load.
                uploadTuiSongSet(onOff, "9");

            }

            @Override
            public void saveContent(String inputContent) {
            }

            @Override
            public void saveRangeContent(String minContent, String maxContent) {
                temperatureLow = minContent;
                temperatureHigh = maxContent;
            }
        });

    }

    /**
     * Sends status "1" or "0" for one bit. A refusal is shown, and the switch keeps its new
     * state.
     */
    private void uploadNoticeSet(boolean onOff, int noticeCode) {
        PutRequest noticeSet = EasyHttp.put("/autha/client/noticeSet");
        // The int code is turned into text (8 becomes "8"), so the request has the same shape as
        // the string codes sent by uploadTuiSongSet.
        noticeSet.upJson("noticeCoding", noticeCode + "", "status", onOff ? "1" : "0").execute(new SimpleCallBack<Void>() {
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
     * Same request shape as uploadNoticeSet, but sent to tuiSongSet with the code already as text.
     * A failure only shows a toast: the switch keeps its new state and the mask is not read again.
     */
    private void uploadTuiSongSet(boolean onOff, String code) {
        PutRequest noticeSet = EasyHttp.put("/autha/client/tuiSongSet");
        noticeSet.upJson("noticeCoding", code, "status", onOff ? "1" : "0").execute(new SimpleCallBack<Void>() {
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
     * Returns true only when all 22 fields are non-empty, parse as numbers, and each low value is
     * not above its high value; on false a toast has already been shown. Emptiness is checked for
     * every field before any parsing, so an empty field gives the empty-value message and not the
     * range message.
     */
    private boolean isInputValid() {
        if (TextUtils.isEmpty(hrmThresholdLow)
                || TextUtils.isEmpty(hrmThresholdHigh)
                || TextUtils.isEmpty(bpCorrectionHigh)
                || TextUtils.isEmpty(bpThresholdHigh)
                || TextUtils.isEmpty(bpCorrectionLow)
                || TextUtils.isEmpty(bpThresholdLow)
                || TextUtils.isEmpty(oxygenLow)
                || TextUtils.isEmpty(oxygenHigh)
                || TextUtils.isEmpty(bloodSugarPreLow)
                || TextUtils.isEmpty(bloodSugarPreHigh)
                || TextUtils.isEmpty(bloodSugarLow)
                || TextUtils.isEmpty(bloodSugarHigh)
                || TextUtils.isEmpty(xfcdLow)
                || TextUtils.isEmpty(xfcdHigh)
                || TextUtils.isEmpty(dgcLow)
                || TextUtils.isEmpty(dgcHigh)
                || TextUtils.isEmpty(gyszLow)
                || TextUtils.isEmpty(gyszHigh)
                || TextUtils.isEmpty(nsLow)
                || TextUtils.isEmpty(nsHigh)
                || TextUtils.isEmpty(temperatureLow)
                || TextUtils.isEmpty(temperatureHigh)
        ) {
            showShortToast("输入有空值，请检查");
            return false;
        }


        // parseDouble throws NumberFormatException on text that is not a number, such as "-" or
        // ".". Those cases are caught below and reported as a range error.
        try {
        double hrmThresholdLowD = Double.parseDouble(hrmThresholdLow);
        double hrmThresholdHighD = Double.parseDouble(hrmThresholdHigh);
        // The strict > lets equal bounds pass: "60" and "60" is valid, while "120" and "100" is
        // not.
        if (hrmThresholdLowD > hrmThresholdHighD) {
            showShortToast("范围输入有误，请检查");
            return false;
        }
        double bpCorrectionHighD = Double.parseDouble(bpCorrectionHigh);
        double bpThresholdHighD = Double.parseDouble(bpThresholdHigh);
        // Pairs are checked one at a time and the first failing pair returns at once, so later
        // pairs can still be wrong after this one is fixed.
        if (bpCorrectionHighD > bpThresholdHighD) {
            showShortToast("范围输入有误，请检查");
            return false;
        }
        double bpCorrectionLowD = Double.parseDouble(bpCorrectionLow);
        double bpThresholdLowD = Double.parseDouble(bpThresholdLow);
        if (bpCorrectionLowD > bpThresholdLowD) {
            showShortToast("范围输入有误，请检查");
            return false;
        }

        double xfcdLowD = Double.parseDouble(xfcdLow);
        double xfcdHighD = Double.parseDouble(xfcdHigh);
        if (xfcdLowD > xfcdHighD) {
            showShortToast("范围输入有误，请检查");
            return false;
        }
        double oxygenLowD = Double.parseDouble(oxygenLow);
        double oxygenHighD = Double.parseDouble(oxygenHigh);
        if (oxygenLowD > oxygenHighD) {
            showShortToast("范围输入有误，请检查");
            return false;
        }

        double temperatureLowD = Double.parseDouble(temperatureLow);
        double temperatureHighD = Double.parseDouble(temperatureHigh);
        if (temperatureLowD > temperatureHighD) {
            showShortToast("范围输入有误，请检查");
            return false;
        }

        double bloodSugarPreLowD = Double.parseDouble(bloodSugarPreLow);
        double bloodSugarPreHighD = Double.parseDouble(bloodSugarPreHigh);
        if (bloodSugarPreLowD > bloodSugarPreHighD) {
            showShortToast("范围输入有误，请检查");
            return false;
        }

        double bloodSugarLowD = Double.parseDouble(bloodSugarLow);
        double bloodSugarHighD = Double.parseDouble(bloodSugarHigh);
        if (bloodSugarLowD > bloodSugarHighD) {
            showShortToast("范围输入有误，请检查");
            return false;
        }

        double dgcLowD = Double.parseDouble(dgcLow);
        double dgcHighD = Double.parseDouble(dgcHigh);
        if (dgcLowD > dgcHighD) {
            showShortToast("范围输入有误，请检查");
            return false;
        }
        double gyszLowD = Double.parseDouble(gyszLow);
        double gyszHighD = Double.parseDouble(gyszHigh);
        if (gyszLowD > gyszHighD) {
            showShortToast("范围输入有误，请检查");
            return false;
        }

        double nsLowD = Double.parseDouble(nsLow);
        double nsHighD = Double.parseDouble(nsHigh);
        if (nsLowD > nsHighD) {
            showShortToast("范围输入有误，请检查");
            return false;
        }

        // Reached only when every pair has parsed and passed its check.
        return true;
        } catch (NumberFormatException e) {
            // A field that does not parse gets the same message as a reversed range, so the toast
            // does not say which problem occurred.
            showShortToast("范围输入有误，请检查");
            return false;
        }
    }

    /**
     * The strings go to upJson as alternating key and value. A success reply shows the success
     * toast, and an error shows the exception message.
     */
    private void uploadMeasurement(String... args) {
        PutRequest put = EasyHttp.put("/autha/devices/setMeasurement");
        put.upJson(args).execute(new SimpleCallBack<Void>() {
            @Override
            public void onError(ApiException e) {
                showShortToast(e.getMessage());
            }

            @Override
            public void onSuccess(Void model) {
                showShortToast("修改成功");
            }

        });
    }

    @OnClick({R.id.watch_settings_include_more, R.id.watch_settings_clock, R.id.save})
    public void onClick(View view) {
        // Only the three ids bound by @OnClick reach this switch: two open other screens and save
        // validates, then uploads.
        switch (view.getId()) {
            case R.id.watch_settings_include_more:
                startActivity(WatchSettingsFrequencyActivity.class);
                break;
            case R.id.watch_settings_clock:
                startActivity(WatchSettingsClockActivity.class);
                break;
            case R.id.save:
                // Nothing is sent when validation fails, because isInputValid has already shown
                // the reason.
                if (isInputValid()) {

                    // The key order differs from the field order, but each key is paired with its
                    // own field. Values go out as typed or loaded, for example "140.0".
                    uploadMeasurement(
                            "hrmThresholdLow", hrmThresholdLow,//心率阈值最小值
                            "hrmThresholdHigh", hrmThresholdHigh,//心率阈值最大值

                            "bpCorrectionHigh", bpCorrectionHigh,//收缩压校正值
                            "bpCorrectionLow", bpCorrectionLow,//舒张压校正值
                            "bpThresholdHigh", bpThresholdHigh,//收缩压异常阈值
                            "bpThresholdLow", bpThresholdLow,//舒张压异常阈值

                            "oxygenHigh", oxygenHigh,//血氧饱和度阈值
                            "oxygenLow", oxygenLow,//血氧饱和度阈值

                            "bloodSugarPreHigh", bloodSugarPreHigh,//血糖(空腹)阈值
                            "bloodSugarPreLow", bloodSugarPreLow,
                            "bloodSugarHigh", bloodSugarHigh,//血糖(餐后)阈值
                            "bloodSugarLow", bloodSugarLow,

                            //心肺测试异常阈值
                            "xfcdHigh", xfcdHigh,
                            "xfcdLow", xfcdLow,

                            "dgcHigh", dgcHigh,//胆固醇阈值
                            "dgcLow", dgcLow,
                            "gyszHigh", gyszHigh,//甘油三酯阈值
                            "gyszLow", gyszLow,
                            "nsHigh", nsHigh,//尿酸阈值
                            "nsLow", nsLow,

                            "temperatureHigh", temperatureHigh,//体温阈值
                            "temperatureLow", temperatureLow
                    );
                }

        }

    }
}
