/*
 * Popup for DataLineChartConfig showing the selected entry's value and a labelled time, both read
 * from the ChartDataNewValueBean attached to the entry. Each offset call also sets the background
 * for the side the popup opens on.
 */
package com.sytevio.yydj.view.chart.data_health;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.sytevio.yydj.R;
import com.sytevio.yydj.http.model.ChartDataNewValueBean;

public class DataMarkerView extends MarkerView {
    private final View markContent = findViewById(R.id.marker_content);
    private final TextView tvTime = findViewById(R.id.tvTime);
    private final TextView tvValue = findViewById(R.id.tvValue);

    public DataMarkerView(Context context) {
        super(context, R.layout.custom_data_marker_view);
    }

    @Override
    public MPPointF getOffset() {
        markContent.setBackgroundResource(R.drawable.bg_maker_view);
        // Places the popup's bottom-left corner on the point, so it opens above and to the right.
        return new MPPointF(0, -getHeight());
    }

    @Override
    public MPPointF getOffsetRight() {
        markContent.setBackgroundResource(R.drawable.bg_maker_view_right);
        // Places the bottom-right corner on the point, so the popup opens above and to the left.
        return new MPPointF(-getWidth(), -getHeight());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        ChartDataNewValueBean chartNewData = (ChartDataNewValueBean) e.getData();
        tvValue.setText(chartNewData.getData());
        tvTime.setText("时间：" + chartNewData.getTime());
        // Runs after the text is set, so the superclass measures the view with its new content.
        super.refreshContent(e, highlight);
    }

}
