/* Stand-in for MPAndroidChart's MarkerView (com.github.PhilJay:MPAndroidChart, with the getOffsetRight hook the
 * app's charts override), which no registry serves. Inflates the caller's layout, is refreshed with the highlighted
 * entry, and draws itself at the highlighted point, switching to getOffsetRight() where getOffset() would run past
 * the chart's right edge. */
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.lang.ref.WeakReference;

public class MarkerView extends RelativeLayout {
    private WeakReference<Chart<?>> chartView;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        View inflated = LayoutInflater.from(context).inflate(layoutResource, this);
        inflated.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public void setChartView(Chart<?> chart) { chartView = new WeakReference<Chart<?>>(chart); }

    public Chart<?> getChartView() { return chartView == null ? null : chartView.get(); }

    public MPPointF getOffset() { return new MPPointF(0f, 0f); }

    /** Offset used where getOffset() would place the marker past the chart's right edge. */
    public MPPointF getOffsetRight() { return getOffset(); }

    /** Called with the highlighted entry; subclasses fill their views and then call this to re-measure. */
    public void refreshContent(Entry e, Highlight highlight) {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        MPPointF offset = getOffset();
        Chart<?> chart = getChartView();
        if (chart != null && posX + offset.x + getWidth() > chart.getWidth()) offset = getOffsetRight();
        MPPointF result = new MPPointF(offset.x, offset.y);
        if (posX + result.x < 0) result.x = -posX;
        if (posY + result.y < 0) result.y = -posY;
        return result;
    }

    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);
        int saveId = canvas.save();
        canvas.translate(posX + offset.x, posY + offset.y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }
}
