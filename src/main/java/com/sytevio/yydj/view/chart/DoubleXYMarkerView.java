/*
 * Marker view that, on highlight, shows the entry's y value to at most two decimals after a fixed
 * health-value prefix and places itself above the touched point, either to the right or to the
 * left of it depending on which offset method is asked for.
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

import java.text.DecimalFormat;
import java.util.Locale;

public class DoubleXYMarkerView extends MarkerView {
    /**
     * These lookups work as field initializers because the super constructor has already inflated
     * the layout before they run.
     */
    private final View markContent = findViewById(R.id.marker_content);
    private final TextView tvValue = (TextView) findViewById(R.id.tvValue);
    /**
     * Shows up to two decimals and drops trailing zeros: 3.456 shows as 3.46 and 5.0 as 5.
     */
    private DecimalFormat format = new DecimalFormat("###.##");
    public DoubleXYMarkerView(Context context) {
        super(context, R.layout.dounble_custom_marker_view);
    }

    @Override
    public MPPointF getOffset() {
        markContent.setBackgroundResource(R.drawable.chart_popu);
        // The marker's bottom-left corner sits at the touched point, with the chart_popu
        // background.
        return new MPPointF(0, -getHeight());
    }

    @Override
    public MPPointF getOffsetRight() {
        markContent.setBackgroundResource(R.drawable.chart_popu_right);
        // Shifting left by the full width puts the bottom-right corner at the point, with the
        // right-hand background variant.
        return new MPPointF(-getWidth(), -getHeight());
    }
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        tvValue.setText(String.format(Locale.getDefault(), "健康值:%s", format.format(e.getY())));
        // The text is set before the superclass refresh, so the marker is measured with the new
        // value.
        super.refreshContent(e, highlight);
    }
}
