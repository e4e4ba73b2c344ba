/*
 * Shows and changes the heart measurement cycle as hours and minutes. initView styles the tip,
 * builds the time picker once, and requests the current cycle. A successful load or a picker
 * selection updates the two text views and cycleMinutes, the total in minutes that save sends with
 * PUT. Save is refused until one of those two has set cycleMinutes.
 */
package com.sytevio.yydj.ui.me_activity.middle;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.MeasurementModel;
import com.sytevio.yydj.ui.popup.TimeHMPikerPopupView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class WatchSettingsFrequencyActivity extends BaseActivity {

    @BindView(R.id.frequency_title)
    NormalTitleBar frequencyTitle;
    @BindView(R.id.tv_m)
    TextView tv_m;
    @BindView(R.id.tv_h)
    TextView tv_h;
    @BindView(R.id.frequency_tip)
    TextView frequency_tip;
    @BindView(R.id.ll_time)
    LinearLayout ll_time;

    @Override
    public int getLayoutId() {
        return R.layout.activity_watch_settings_frequency;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        frequencyTitle.setTitleText("测量时间").setOnBackFinish(this);
        // Characters 14 up to 33 of the tip are drawn red and bold. The tip text must be at least
        // 33 characters long, or setSpan throws.
        Spannable tipText = new SpannableString(frequency_tip.getText());
        tipText.setSpan(new ForegroundColorSpan(Color.parseColor("#E00000")), 14, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipText.setSpan(new StyleSpan(Typeface.BOLD),14, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        frequency_tip.setText(tipText);

        // The popup is built once here, so every tap on ll_time reuses it.
        timePickerPopup = createTimePicker();

        // 测量时间查询
        loadMeasurement();
    }


    private BasePopupView createTimePicker() {
        return new XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .hasNavigationBar(false)
                .dismissOnTouchOutside(true)
                .autoDismiss(true)
                .enableDrag(false)
                .asCustom(new TimeHMPikerPopupView(this).setListener(new TimeHMPikerPopupView.TimeSelectListener() {
                    @Override
                    public void onSelect(String hour, String minute) {
                        tv_h.setText(hour);
                        tv_m.setText(minute);
                        // Total minutes from the picked parts: hour "1" and minute "30" give 90.
                        // Both strings must be numeric.
                        int totalMin = Integer.parseInt(hour) * 60 + Integer.parseInt(minute);
                        cycleMinutes = String.valueOf(totalMin);
                    }
                }));
    }

    @OnClick({R.id.save, R.id.ll_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_time:
                timePickerPopup.show();
                break;
            case R.id.save:
                saveFrequency();
                break;
        }
    }

    /**
     * Splits the server's cycle into hours and minutes, so 90 shows as 1 and 30. Minutes are not
     * zero-padded, so 65 shows as 1 and 5. On failure cycleMinutes stays null.
     */
    private void loadMeasurement() {
        EasyHttp.get("/autha/devices/getMeasurement").execute(new SimpleCallBack<MeasurementModel>() {
            @Override
            public void onSuccess(MeasurementModel measurementModel) {
                tv_h.setText(""+measurementModel.getHeartcycle()/60);
                tv_m.setText(""+measurementModel.getHeartcycle()%60);
                cycleMinutes=""+measurementModel.getHeartcycle();
            }

            @Override
            public void onError(ApiException e) {
                showShortToast("测量周期查询失败");
            }
        });
    }

    /**
     * Refuses to save before a cycle is known from the server or the picker.
     */
    private void saveFrequency() {
        if (cycleMinutes == null) {
            showShortToast("请先选择测量时间");
            return;
        }
        uploadCycle();
    }

    /**
     * Cycle in minutes as sent to the server. It stays null until loadMeasurement succeeds or a
     * time is picked.
     */
    private String cycleMinutes = null;

    /**
     * Sends cycleMinutes as the "cycle" parameter. On success the screen stays open and only shows
     * a toast.
     */
    private void uploadCycle() {
        EasyHttp.put("/autha/devices/setCycle")
                .params("cycle", cycleMinutes)
                .execute(new SimpleCallBack<Void>() {
                    @Override
                    public void onError(ApiException e) {
                        showShortToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(Void entity) {
                        showShortToast("设置成功");
                    }
                });
    }

    /**
     * Created in initView, before any click can reach onClick.
     */
    private BasePopupView timePickerPopup;
}
