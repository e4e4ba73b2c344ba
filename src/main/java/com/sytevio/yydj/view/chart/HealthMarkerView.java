/*
 * Marker view that, for a highlighted entry, reads the HealthChartDataChild stored as the entry's
 * data and shows its time, a category label and a percentage, with a background color chosen by
 * the child's type.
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
import com.sytevio.yydj.http.model.HealthChartDataModel;
import com.jaydenxiao.common.commonutils.DateUtils;

import java.text.DecimalFormat;

public class HealthMarkerView extends MarkerView {
    /**
     * Found as field initializers, which run after the super constructor has inflated
     * custom_health_marker_view.
     */
    private final View markContent = findViewById(R.id.marker_content);
    private final TextView tvTime = (TextView) findViewById(R.id.tvTime);
    private final TextView tvValue = (TextView) findViewById(R.id.tvValue);
    private DecimalFormat format = new DecimalFormat("###.0");
    public HealthMarkerView(Context context) {
        super(context, R.layout.custom_health_marker_view);
    }

    @Override
    public MPPointF getOffset() {
        // The marker sits above the point with its left edge at the point; the right variant moves
        // it a full width to the left.
        return new MPPointF(0, -getHeight());
    }

    @Override
    public MPPointF getOffsetRight() {
        return new MPPointF(-getWidth(), -getHeight());
    }
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        String value;
        // Entries with no data never reach this method, because the config turns highlighting off
        // for placeholder series.
        HealthChartDataModel.HealthChartDataChild healthDataChild = (HealthChartDataModel.HealthChartDataChild) e.getData();
        String time = healthDataChild.time;
        DateUtils.getTimeMillis(time);
        int type = healthDataChild.type;
        // Types 0 to 3 map to healthy, sub-healthy, poor and unknown, each with its own
        // background; any other type gives an empty label and keeps the previous background.
        switch (type){
            case 0:
                markContent.setBackgroundResource(R.drawable.shape_solid_3dc792_2dp);
                value = "健康";
                break;
            case 1:
                markContent.setBackgroundResource(R.drawable.shape_solid_dbb53_2dp);
                value = "亚健康";
                break;
            case 2:
                markContent.setBackgroundResource(R.drawable.shape_solid_5e5e_2dp);
                value = "欠佳";
                break;
            case 3:
                markContent.setBackgroundResource(R.drawable.shape_solid_868787_2dp);
                value = "未知";
                break;
            default:
                value = "";
                break;
        }
        tvTime.setText(healthDataChild.time);
        // The float is concatenated as is, so type 0 with y 72 shows as 健康:72.0%, and a type
        // outside 0 to 3 shows as :72.0%.
        tvValue.setText(value + ":" + e.getY() + "%");
        super.refreshContent(e, highlight);
    }
}
