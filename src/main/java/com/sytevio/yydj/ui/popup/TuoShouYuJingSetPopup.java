/*
 * Shows a centered popup with a wheel of six hour choices plus cancel and confirm buttons, and
 * hands the confirmed choice to the HourSelectListener given at construction. onCreate finds the
 * views in the layout named by getImplLayoutId, wires both buttons, then styles and fills the
 * wheel in initWheelView, so the wheel field is assigned before it is used. The public color and
 * spacing fields are read only inside initWheelView, so changes take effect only if made before
 * the popup is created.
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

public class TuoShouYuJingSetPopup extends CenterPopupView {

    /**
     * The confirm handler indexes this same array with the wheel's current item, so the order here
     * defines the position passed to the listener.
     */
    private static String[] hourOptions = new String[]{"1小时", "6小时", "12小时", "24小时", "48小时", "72小时"};

    public int dividerColor = 0x00000000;
    public float lineSpacing = 2.5f;
    public int textColorOut = 0xffbbbbbb;
    public int textColorCenter = 0xff333333;

    private HourSelectListener listener;

    public TuoShouYuJingSetPopup(@NonNull Context context, HourSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    private TextView cancelView;
    private TextView okView;
    private WheelView wheelView;

    private void initWheelView() {
        wheelView.setItemsVisibleCount(3); //设置显示多少个item(3、5、7...)
        wheelView.setAlphaGradient(true); //是否以渐变形式显示item
        wheelView.setTextSize(20);
        wheelView.setCyclic(false); //是否循环滚动
        wheelView.setDividerColor(dividerColor);
        wheelView.setDividerType(WheelView.DividerType.FILL);
        wheelView.setLineSpacingMultiplier(lineSpacing);
        wheelView.setTextColorOut(textColorOut);
        // In night mode a fixed light gray replaces textColorCenter; textColorOut applies in both
        // modes.
        wheelView.setTextColorCenter(ThemeConfig.isNightMode ? Color.parseColor("#CCCCCC") : textColorCenter);
        wheelView.isCenterLabel(false);
        // Preselects index 1, the second label, before the adapter is attached.
        wheelView.setCurrentItem(1);

        ArrayWheelAdapter<String> arrayWheelAdapterH = new ArrayWheelAdapter<String>(Arrays.asList(hourOptions));
        wheelView.setAdapter(arrayWheelAdapterH);
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        cancelView = findViewById(R.id.tv_cancel);
        okView = findViewById(R.id.tv_ok);
        wheelView = findViewById(R.id.wheelViewH);

        cancelView.setOnClickListener(v -> onCancelClick(v));
        okView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Dismisses first and then reads the wheel; for example, with index 3 selected the
                // listener receives "24小时" and 3.
                TuoShouYuJingSetPopup.this.dismiss();
                String hour = hourOptions[wheelView.getCurrentItem()];
                listener.onHourSelected(hour, wheelView.getCurrentItem());
            }
        });

        initWheelView();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_tuoshouyujing_set;
    }

    public interface HourSelectListener {
        void onHourSelected(String hour, int position);
    }

}
