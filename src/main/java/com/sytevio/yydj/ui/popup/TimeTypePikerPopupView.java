/*
 * Bottom sheet with one non-wrapping wheel of three urgency labels, each naming an interval,
 * starting on the middle entry. onCreate binds the views, wires the clicks and then configures the
 * wheel. Confirm dismisses and reports the chosen label with its index to the TypeSelectListener;
 * the close icon only dismisses.
 */
package com.sytevio.yydj.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.contrarywind.view.WheelView;
import com.sytevio.yydj.R;
import com.lxj.xpopup.core.BottomPopupView;

import com.lxj.xpopupext.adapter.ArrayWheelAdapter;

import java.util.Arrays;

public class TimeTypePikerPopupView extends BottomPopupView {

    /**
     * The wheel index maps directly into this array: 0 is the one-minute entry, 1 the
     * fifteen-minute entry and 2 the one-hour entry.
     */
    private static String[] types = {"紧急 1 分钟", "默认 15 分钟", "普通 1 小时"};
    /**
     * Fully transparent, so the FILL divider lines do not show.
     */
    public int dividerColor = 0x00000000;
    public float lineSpacing = 2.8f;
    public int textColorOut = 0xffbbbbbb;
    public int textColorCenter = 0xff333333;
    private WheelView wheel;
    private ImageView closeImage;
    private TextView confirmText;
    private TypeSelectListener listener;

    public TimeTypePikerPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // 绑定view
        bindViews();
        // 设置点击事件
        setupClicks();
        // 初始化轮
        setupWheel();
    }

    private void bindViews() {
        wheel = findViewById(R.id.wheelViewH);
        closeImage = findViewById(R.id.close);
        confirmText = findViewById(R.id.confirm);
    }

    private void setupClicks() {
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, confirm does nothing, and dismiss() is not called either.
                if (listener != null) {
                    dismiss();
                    String type = types[wheel.getCurrentItem()];
                    listener.onSelect(type, wheel.getCurrentItem());
                }
            }
        });
    }

    private void setupWheel() {
        wheel.setItemsVisibleCount(3);
        wheel.setAlphaGradient(true);
        wheel.setTextSize(25);
        wheel.setCyclic(false);
        wheel.setDividerColor(dividerColor);
        wheel.setDividerType(WheelView.DividerType.FILL);
        wheel.setLineSpacingMultiplier(lineSpacing);
        wheel.setTextColorOut(textColorOut);
        wheel.setTextColorCenter(ThemeConfig.darkMode ? Color.parseColor("#CCCCCC") : textColorCenter);
        wheel.isCenterLabel(false);
        // Index 1 preselects the fifteen-minute default entry.
        wheel.setCurrentItem(1);
        wheel.setAdapter(new ArrayWheelAdapter<>(Arrays.asList(types)));
    }

    /**
     * Read when confirm is tapped, so it can be set at any time before that.
     */
    public TimeTypePikerPopupView setListener(final TypeSelectListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_view_time_type;
    }

    /**
     * p is the wheel index of timeType within the label array.
     */
    public interface TypeSelectListener {
        void onSelect(String timeType, int p);
    }
}
