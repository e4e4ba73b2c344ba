/*
 * Bottom sheet with an hour wheel listing 00 to 23 and a minute wheel with three choices, 5, 30
 * and 60. onCreate binds the views, wires the close and confirm clicks, and then configures both
 * wheels. On confirm, a minute choice of 60 is reported as one hour and zero minutes, and any
 * other choice as zero hours plus that minute value. The listener is read at click time, so
 * setListener may be called before or after the popup is shown.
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

public class TimeHMPikerPopupView extends BottomPopupView {

    private static String[] hours = {"00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23"};
    /**
     * Compared as strings on confirm; "60" is the only entry turned into an hour.
     */
    private static String[] minutes = {"5", "30", "60"};
    /**
     * Public styling read once by setupWheels during onCreate; changing it afterwards does not
     * restyle the wheels.
     */
    public int dividerColor = 0xffd5d5d5;
    public float lineSpacing = 2.8f;
    public int textColorOut = 0xffbbbbbb;
    public int textColorCenter = 0xff333333;
    private WheelView hourWheel;
    private WheelView minuteWheel;
    private ImageView closeImage;
    private TextView confirmText;
    private TimeSelectListener listener;

    public TimeHMPikerPopupView(@NonNull Context context) {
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
        setupWheels();
    }

    private void bindViews() {
        hourWheel = findViewById(R.id.wheelViewH);
        minuteWheel = findViewById(R.id.wheelViewM);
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
                    // Example: index 2 ("60") reports ("1", "0"), while index 1 reports ("0",
                    // "30").
                    String minute = minutes[minuteWheel.getCurrentItem()];
                    if (minute.equals("60")) {
                        listener.onSelect("1", "0");
                    } else {
                        listener.onSelect("0", minute);
                    }
                }
            }
        });
    }

    /**
     * Both wheels show three rows, do not wrap, and start on index 0, which is "00" and "5".
     */
    private void setupWheels() {
        // 初始化小时轮
        hourWheel.setItemsVisibleCount(3);
        hourWheel.setAlphaGradient(true);
        hourWheel.setTextSize(24);
        hourWheel.setCyclic(false);
        hourWheel.setDividerColor(dividerColor);
        hourWheel.setDividerType(WheelView.DividerType.FILL);
        hourWheel.setLineSpacingMultiplier(lineSpacing);
        hourWheel.setTextColorOut(textColorOut);
        hourWheel.setTextColorCenter(ThemeConfig.darkMode ? Color.parseColor("#CCCCCC") : textColorCenter);
        hourWheel.isCenterLabel(false);
        hourWheel.setCurrentItem(0);
        hourWheel.setAdapter(new ArrayWheelAdapter<>(Arrays.asList(hours)));

        // 初始化分钟轮
        minuteWheel.setItemsVisibleCount(3);
        minuteWheel.setAlphaGradient(true);
        minuteWheel.setTextSize(24);
        minuteWheel.setCyclic(false);
        minuteWheel.setDividerColor(dividerColor);
        minuteWheel.setDividerType(WheelView.DividerType.FILL);
        minuteWheel.setLineSpacingMultiplier(lineSpacing);
        minuteWheel.setTextColorOut(textColorOut);
        minuteWheel.setTextColorCenter(textColorCenter);
        minuteWheel.isCenterLabel(false);
        minuteWheel.setCurrentItem(0);
        minuteWheel.setAdapter(new ArrayWheelAdapter<>(Arrays.asList(minutes)));
    }

    /**
     * Returns this so it can be chained after construction.
     */
    public TimeHMPikerPopupView setListener(final TimeSelectListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_view_time_h_m;
    }

    /**
     * Both values are strings; hour is "0" or "1" and minute is the chosen entry or "0".
     */
    public interface TimeSelectListener {
        void onSelect(String hour, String minute);
    }
}
