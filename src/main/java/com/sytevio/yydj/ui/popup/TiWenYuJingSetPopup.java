/*
 * Centered dialog with one wheel of six hour-interval labels, from one to seventy-two hours,
 * starting on the second entry. Confirm dismisses first and then passes the selected label and its
 * index to the HourSelectListener given to the constructor; cancel only dismisses.
 */
package com.sytevio.yydj.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.contrarywind.view.WheelView;
import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonwidget.NoDoubleClickListener;
import com.lxj.xpopup.core.CenterPopupView;

import com.lxj.xpopupext.adapter.ArrayWheelAdapter;

import java.util.Arrays;

public class TiWenYuJingSetPopup extends CenterPopupView {
    /**
     * The wheel's current index maps directly into this array; index 3 yields "24小时".
     */
    private static String[] labels = {"1小时", "6小时", "12小时", "24小时", "48小时", "72小时"};
    /**
     * Fully transparent, so the FILL divider lines do not show.
     */
    public int dividerColor = 0x00000000;
    public float lineSpacing = 2.5f;
    public int textColorOut = 0xffbbbbbb;
    public int textColorCenter = 0xff333333;
    private WheelView wheel;
    private TextView cancelButton;
    private TextView confirmButton;
    /**
     * Must be non-null: confirm calls it without a check.
     */
    private HourSelectListener listener;

    public TiWenYuJingSetPopup(@NonNull Context context, HourSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        cancelButton = (TextView) findViewById(R.id.tv_cancel);
        confirmButton = (TextView) findViewById(R.id.tv_ok);
        wheel = findViewById(R.id.wheelViewH);
        cancelButton.setOnClickListener(view -> onCancelClick(view));
        confirmButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dismiss();
                String value = labels[wheel.getCurrentItem()];
                listener.onSelect(value, wheel.getCurrentItem());
            }
        });
        setupWheel();
    }

    /**
     * Three visible rows, no wrapping; the center text colour switches to a fixed light grey in
     * dark mode.
     */
    private void setupWheel() {
        wheel.setItemsVisibleCount(3);
        wheel.setAlphaGradient(true);
        wheel.setTextSize(20);
        wheel.setCyclic(false);
        wheel.setDividerColor(dividerColor);
        wheel.setDividerType(WheelView.DividerType.FILL);
        wheel.setLineSpacingMultiplier(lineSpacing);
        wheel.setTextColorOut(textColorOut);
        wheel.setTextColorCenter(ThemeConfig.darkMode ? Color.parseColor("#CCCCCC") : textColorCenter);
        wheel.isCenterLabel(false);
        // Index 1 selects the second label, "6小时".
        wheel.setCurrentItem(1);
        wheel.setAdapter(new ArrayWheelAdapter<>(Arrays.asList(labels)));
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_tiwenyujing_set;
    }

    public interface HourSelectListener {
        void onSelect(String hour, int p);
    }
}
