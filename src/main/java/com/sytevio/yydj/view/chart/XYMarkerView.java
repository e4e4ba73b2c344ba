/*
 * Provides a popup marker for a highlighted chart entry that shows its measurement time and its
 * value. The time comes from the entry's data, which must be a String that DateUtils can parse.
 * One background is used when the marker sits at the point, and a mirrored background is used when
 * it is pushed to the point's left.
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

public class XYMarkerView extends MarkerView {

    private final View markContent;
    private final TextView tvTime;
    private final TextView tvValue;

    private final DecimalFormat format;

    public XYMarkerView(Context context){
        super(context, R.layout.custom_marker_view);
        markContent = findViewById(R.id.marker_content);
        tvTime = findViewById(R.id.tvTime);
        tvValue = findViewById(R.id.tvValue);
        format = new DecimalFormat("###.0");
    }

    /**
     * The marker's left edge goes at the point, and the negative height lifts it above the point.
     */
    @Override
    public MPPointF getOffset() {
        markContent.setBackgroundResource(R.drawable.chart_popu);
        return new MPPointF(0,-getHeight());
    }

    /**
     * Shifting left by the full width places the marker's right edge at the point, with the
     * mirrored background.
     */
    @Override
    public MPPointF getOffsetRight() {
        markContent.setBackgroundResource(R.drawable.chart_popu_right);
        return new MPPointF(-getWidth(),-getHeight());
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Data that is not a String throws ClassCastException here.
        long time = DateUtils.getTimeMillis((String) e.getData());
        tvTime.setText(String.format(Locale.getDefault(),"测量时间:%s",DateUtils.formatTime(time)));
        // A suffix is added only when e.getBusinessType() equals 2. With 1, 0 or any other value the bare value
        // is shown.
        String strType="";
        if(e.getBusinessType()==2){
            strType=" 体检机";
        }else if(e.getBusinessType()==1){

        }else if(e.getBusinessType()==0){

        }
        // The float is printed through string concatenation, so 120f shows as "120.0" and 36.5f
        // with business type 2 shows as "36.5 体检机".
        tvValue.setText(String.format(Locale.getDefault(),"测量值:%s",e.getY()+strType));
        // The texts must be set before this call, because MarkerView.refreshContent measures and
        // lays out the view from its current content.
        super.refreshContent(e, highlight);
    }
}
