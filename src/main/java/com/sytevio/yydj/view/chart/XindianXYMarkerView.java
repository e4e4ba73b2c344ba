/*
 * Provides a popup marker for highlighted entries on the mV chart. It uses the same layout and the
 * same left or right offsets and backgrounds as XYMarkerView, but it only sets the value text.
 */
package com.sytevio.yydj.view.chart;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.sytevio.yydj.R;
import com.jaydenxiao.common.commonutils.DateUtils;

import java.text.DecimalFormat;
import java.util.Locale;

public class XindianXYMarkerView extends MarkerView {

    private final View markContent;
    private final TextView tvTime;
    private final TextView tvValue;

    private final DecimalFormat format;

    public XindianXYMarkerView(Context context){
        super(context, R.layout.custom_marker_view);
        markContent = findViewById(R.id.marker_content);
        tvTime = findViewById(R.id.tvTime);
        tvValue = findViewById(R.id.tvValue);
        format = new DecimalFormat("###.0");
    }

    /**
     * The marker's left edge goes at the point, lifted by its own height, with the left-side
     * background.
     */
    @Override
    public MPPointF getOffset() {
        markContent.setBackgroundResource(R.drawable.chart_popu);
        return new MPPointF(0,-getHeight());
    }

    /**
     * The marker shifts left by its full width so it ends at the point, with the mirrored
     * background.
     */
    @Override
    public MPPointF getOffsetRight() {
        markContent.setBackgroundResource(R.drawable.chart_popu_right);
        return new MPPointF(-getWidth(),-getHeight());
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The returned time is discarded, but the cast still requires the entry data to be a
        // String, otherwise ClassCastException is thrown.
        DateUtils.getTimeMillis((String) e.getData());
        // The text is prefixed "mv:".
        tvValue.setText(String.format(Locale.getDefault(),"mv:%s",e.getY()));
        // The text must be set before this call, because MarkerView.refreshContent re-measures the
        // view from its content.
        super.refreshContent(e, highlight);
    }
}
