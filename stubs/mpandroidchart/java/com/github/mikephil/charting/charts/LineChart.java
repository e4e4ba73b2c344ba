/* Stand-in for MPAndroidChart's LineChart (com.github.PhilJay:MPAndroidChart), which no registry serves. Draws each
 * visible line data set as one polyline (linear, stepped or smoothed by its mode), with its fill, circles and values
 * as set, and the highlight lines of the selected entry. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawSeries(Canvas canvas) {
        RectF c = getContentRect();
        for (ILineDataSet set : mData.getDataSets()) {
            if (!set.isVisible() || set.getEntryCount() == 0) continue;
            LineDataSet line = set instanceof LineDataSet ? (LineDataSet) set : null;
            Path path = new Path();
            float firstX = 0f, lastX = 0f, prevX = 0f, prevY = 0f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = xToPixel(e.getX());
                float y = yToPixel(e.getY(), YAxis.AxisDependency.LEFT);
                if (i == 0) {
                    path.moveTo(x, y);
                    firstX = x;
                } else if (line != null && line.getMode() == LineDataSet.Mode.STEPPED) {
                    path.lineTo(x, prevY);
                    path.lineTo(x, y);
                } else if (line != null && line.getMode() != LineDataSet.Mode.LINEAR) {
                    float mid = (prevX + x) / 2f;
                    path.cubicTo(mid, prevY, mid, y, x, y);
                } else {
                    path.lineTo(x, y);
                }
                prevX = x;
                prevY = y;
                lastX = x;
            }
            if (line != null && line.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                fill.lineTo(lastX, c.bottom);
                fill.lineTo(firstX, c.bottom);
                fill.close();
                Drawable drawable = line.getFillDrawable();
                if (drawable != null) {
                    int save = canvas.save();
                    canvas.clipPath(fill);
                    drawable.setBounds((int) c.left, (int) c.top, (int) c.right, (int) c.bottom);
                    drawable.draw(canvas);
                    canvas.restoreToCount(save);
                } else {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(line.getFillColor());
                    mPaint.setAlpha(line.getFillAlpha());
                    canvas.drawPath(fill, mPaint);
                    mPaint.setAlpha(255);
                }
            }
            float width = line != null ? line.getLineWidth() : 1f;
            if (width > 0f) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(dp(width));
                mPaint.setColor(set.getColor());
                canvas.drawPath(path, mPaint);
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = xToPixel(e.getX());
                float y = yToPixel(e.getY(), YAxis.AxisDependency.LEFT);
                if (line != null && line.isDrawCirclesEnabled()) {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(line.getCircleColor());
                    canvas.drawCircle(x, y, dp(line.getCircleRadius()), mPaint);
                    if (line.isDrawCircleHoleEnabled() && line.getCircleHoleRadius() < line.getCircleRadius()) {
                        mPaint.setColor(0xFFFFFFFF);
                        canvas.drawCircle(x, y, dp(line.getCircleHoleRadius()), mPaint);
                    }
                }
                if (set.isDrawValuesEnabled()) {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(set.getValueTextColor());
                    mPaint.setTextSize(dp(set.getValueTextSize()));
                    mPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(String.valueOf(e.getY()), x, y - dp(5f), mPaint);
                    mPaint.setTextAlign(Paint.Align.LEFT);
                }
            }
        }
    }

    @Override
    protected void drawHighlights(Canvas canvas) {
        if (!valuesToHighlight()) return;
        RectF c = getContentRect();
        for (Highlight h : mIndicesToHighlight) {
            ILineDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
            Entry e = mData.getEntryForHighlight(h);
            if (!(set instanceof LineDataSet) || e == null || !set.isHighlightEnabled()) continue;
            LineDataSet line = (LineDataSet) set;
            float x = xToPixel(e.getX());
            float y = yToPixel(e.getY(), YAxis.AxisDependency.LEFT);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(line.getHighLightColor());
            mPaint.setStrokeWidth(dp(line.getHighlightLineWidth()));
            mPaint.setPathEffect(line.getDashPathEffectHighlight());
            if (line.isVerticalHighlightIndicatorEnabled()) canvas.drawLine(x, c.top, x, c.bottom, mPaint);
            if (line.isHorizontalHighlightIndicatorEnabled()) canvas.drawLine(c.left, y, c.right, y, mPaint);
            mPaint.setPathEffect(null);
        }
    }
}
