/* Stand-in for MPAndroidChart's BarLineChartBase (com.github.PhilJay:MPAndroidChart), which no registry serves.
 * Keeps the left/right y axes and the drag/scale/border settings, maps values to pixels through the content
 * rectangle and the view port's touch matrix (x zoom and pan), and draws grid lines, axis lines, labels, limit
 * lines and highlight lines around the data its subclass draws. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean dragEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean doubleTapToZoom = true;
    private boolean drawGridBackground;
    private boolean drawBorders;
    private int gridBackgroundColor = Color.rgb(240, 240, 240);
    private float visibleXRangeMax = Float.NaN;
    private float visibleXRangeMin = Float.NaN;
    private final ScaleGestureDetector scaleDetector;
    private MotionEvent lastScaleEvent;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mXAxis.setPosition(XAxis.XAxisPosition.TOP);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (!scaleXEnabled) return false;
                float factor = detector.getScaleFactor();
                zoomX(factor, detector.getFocusX());
                if (mGestureListener != null && lastScaleEvent != null) mGestureListener.onChartScale(lastScaleEvent, factor, 1f);
                return true;
            }
        });
    }

    public YAxis getAxisLeft() { return mAxisLeft; }

    public YAxis getAxisRight() { return mAxisRight; }

    public YAxis getAxis(YAxis.AxisDependency axis) { return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight; }

    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }

    public boolean isDragEnabled() { return dragEnabled; }

    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) { scaleXEnabled = enabled; }

    public void setScaleYEnabled(boolean enabled) { scaleYEnabled = enabled; }

    public boolean isScaleXEnabled() { return scaleXEnabled; }

    public boolean isScaleYEnabled() { return scaleYEnabled; }

    public void setDoubleTapToZoomEnabled(boolean enabled) { doubleTapToZoom = enabled; }

    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }

    public void setGridBackgroundColor(int color) { gridBackgroundColor = color; }

    public void setDrawBorders(boolean enabled) { drawBorders = enabled; }

    /** At most this many x units are visible at once (sets the minimum x zoom). */
    public void setVisibleXRangeMaximum(float maxXRange) {
        visibleXRangeMax = maxXRange;
        applyVisibleRange();
    }

    /** At least this many x units are visible at once (sets the maximum x zoom). */
    public void setVisibleXRangeMinimum(float minXRange) {
        visibleXRangeMin = minXRange;
        applyVisibleRange();
    }

    public void setVisibleXRange(float minXRange, float maxXRange) {
        visibleXRangeMin = minXRange;
        visibleXRangeMax = maxXRange;
        applyVisibleRange();
    }

    protected void applyVisibleRange() {
        float range = mXAxis.mAxisRange;
        if (range <= 0) return;
        float minScale = Float.isNaN(visibleXRangeMax) || visibleXRangeMax <= 0 ? 1f : range / visibleXRangeMax;
        float maxScale = Float.isNaN(visibleXRangeMin) || visibleXRangeMin <= 0 ? Float.MAX_VALUE : range / visibleXRangeMin;
        mViewPortHandler.setMinMaxScaleX(minScale, maxScale);
    }

    @Override
    protected void calcMinMax() {
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        mAxisRight.calculate(mData.getYMin(), mData.getYMax());
        mXAxis.computeAxis();
        mAxisLeft.computeAxis();
        mAxisRight.computeAxis();
        applyVisibleRange();
    }

    @Override
    public void calculateOffsets() {
        RectF o = baseOffsets();
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled() && mAxisLeft.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            o.left += mAxisLeft.getRequiredWidthSpace(new Paint());
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled() && mAxisRight.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            o.right += mAxisRight.getRequiredWidthSpace(new Paint());
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            Paint paint = new Paint();
            paint.setTextSize(dp(mXAxis.getTextSize()));
            mXAxis.mLabelHeight = (int) Math.ceil(paint.getFontSpacing());
            mXAxis.mLabelWidth = 1;
            for (int i = 0; i < mXAxis.mEntryCount; i++) mXAxis.mLabelWidth = Math.max(mXAxis.mLabelWidth, (int) paint.measureText(mXAxis.getFormattedLabel(i)));
            float labelHeight = mXAxis.mLabelHeight + dp(mXAxis.getYOffset());
            XAxis.XAxisPosition p = mXAxis.getPosition();
            if (p == XAxis.XAxisPosition.BOTTOM || p == XAxis.XAxisPosition.BOTH_SIDED) o.bottom += labelHeight;
            if (p == XAxis.XAxisPosition.TOP || p == XAxis.XAxisPosition.BOTH_SIDED) o.top += labelHeight;
        }
        o.bottom += legendHeight();
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        mViewPortHandler.restrainViewPort(o.left, o.top, o.right, o.bottom);
    }

    /** Pixel x of a value, after zoom and pan. */
    public float xToPixel(float x) {
        RectF c = getContentRect();
        float range = mXAxis.mAxisRange == 0 ? 1f : mXAxis.mAxisRange;
        return c.left + (x - mXAxis.mAxisMinimum) / range * c.width() * mViewPortHandler.getScaleX() + mViewPortHandler.getTransX();
    }

    /** Value at a pixel x, the inverse of xToPixel. */
    public float pixelToX(float px) {
        RectF c = getContentRect();
        float width = c.width() * mViewPortHandler.getScaleX();
        return width == 0 ? mXAxis.mAxisMinimum : mXAxis.mAxisMinimum + (px - c.left - mViewPortHandler.getTransX()) / width * mXAxis.mAxisRange;
    }

    public float yToPixel(float y, YAxis.AxisDependency dependency) {
        YAxis axis = getAxis(dependency);
        RectF c = getContentRect();
        float range = axis.mAxisRange == 0 ? 1f : axis.mAxisRange;
        return c.bottom - (y - axis.mAxisMinimum) / range * c.height();
    }

    private void zoomX(float factor, float focusX) {
        Matrix m = new Matrix(mViewPortHandler.getMatrixTouch());
        m.postScale(factor, 1f, focusX - getContentRect().left, 0f);
        mViewPortHandler.refresh(m, this, true);
    }

    @Override
    protected boolean onScaleTouch(MotionEvent event) {
        lastScaleEvent = event;
        scaleDetector.onTouchEvent(event);
        return scaleDetector.isInProgress();
    }

    @Override
    protected boolean onChartDrag(MotionEvent e, float dx, float dy) {
        if (!dragEnabled || scaleDetector.isInProgress()) return false;
        Matrix m = new Matrix(mViewPortHandler.getMatrixTouch());
        m.postTranslate(dx, 0f);
        mViewPortHandler.refresh(m, this, true);
        if (mGestureListener != null) mGestureListener.onChartTranslate(e, dx, dy);
        return true;
    }

    @Override
    protected boolean onChartDoubleTap(MotionEvent e) {
        if (!doubleTapToZoom || !scaleXEnabled) return false;
        zoomX(1.4f, e.getX());
        if (mGestureListener != null) mGestureListener.onChartScale(e, 1.4f, 1f);
        return true;
    }

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) return null;
        Highlight best = null;
        float bestDist = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            if (!set.isVisible() || !set.isHighlightEnabled()) continue;
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float dist = Math.abs(xToPixel(e.getX()) - x);
                if (dist < bestDist) {
                    bestDist = dist;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return best;
    }

    @Override
    protected float[] getMarkerPosition(Highlight h, Entry e) {
        return new float[]{xToPixel(e.getX()), yToPixel(e.getY(), YAxis.AxisDependency.LEFT)};
    }

    @Override
    protected void drawData(Canvas canvas) {
        RectF c = getContentRect();
        mPaint.setShader(null);
        mPaint.setPathEffect(null);
        if (drawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(gridBackgroundColor);
            canvas.drawRect(c, mPaint);
        }
        drawGrid(canvas, c);
        drawLimitLines(canvas, c, true);
        int save = canvas.save();
        canvas.clipRect(c.left, c.top - dp(2), c.right, c.bottom + dp(2));
        drawSeries(canvas);
        drawHighlights(canvas);
        canvas.restoreToCount(save);
        drawLimitLines(canvas, c, false);
        drawAxes(canvas, c);
        if (drawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(Color.BLACK);
            mPaint.setStrokeWidth(dp(1f));
            canvas.drawRect(c, mPaint);
        }
    }

    /** Draws the data sets inside the content rectangle. */
    protected abstract void drawSeries(Canvas canvas);

    protected void drawHighlights(Canvas canvas) {
    }

    private void drawGrid(Canvas canvas, RectF c) {
        mPaint.setStyle(Paint.Style.STROKE);
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            mPaint.setColor(mXAxis.getGridColor());
            mPaint.setStrokeWidth(dp(mXAxis.getGridLineWidth()));
            for (int i = 0; i < mXAxis.mEntryCount; i++) {
                float px = xToPixel(mXAxis.mEntries[i]);
                if (px >= c.left && px <= c.right) canvas.drawLine(px, c.top, px, c.bottom, mPaint);
            }
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled()) continue;
            if (axis.isDrawGridLinesEnabled()) {
                mPaint.setColor(axis.getGridColor());
                mPaint.setStrokeWidth(dp(axis.getGridLineWidth()));
                for (int i = 0; i < axis.mEntryCount; i++) {
                    float py = yToPixel(axis.mEntries[i], axis.getAxisDependency());
                    canvas.drawLine(c.left, py, c.right, py, mPaint);
                }
            }
            if (axis.isDrawZeroLineEnabled() && axis.mAxisMinimum <= 0 && axis.mAxisMaximum >= 0) {
                mPaint.setColor(axis.getGridColor());
                float py = yToPixel(0f, axis.getAxisDependency());
                canvas.drawLine(c.left, py, c.right, py, mPaint);
            }
        }
    }

    private void drawLimitLines(Canvas canvas, RectF c, boolean behind) {
        for (AxisBase axis : new AxisBase[]{mXAxis, mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled() || axis.isDrawLimitLinesBehindDataEnabled() != behind) continue;
            for (LimitLine l : axis.getLimitLines()) {
                if (!l.isEnabled()) continue;
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(l.getLineColor());
                mPaint.setStrokeWidth(dp(l.getLineWidth()));
                mPaint.setPathEffect(l.getDashPathEffect());
                boolean vertical = axis == mXAxis;
                float pos = vertical ? xToPixel(l.getLimit()) : yToPixel(l.getLimit(), ((YAxis) axis).getAxisDependency());
                if (vertical) canvas.drawLine(pos, c.top, pos, c.bottom, mPaint);
                else canvas.drawLine(c.left, pos, c.right, pos, mPaint);
                mPaint.setPathEffect(null);
                if (l.getLabel() != null && l.getLabel().length() > 0) {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(l.getTextColor());
                    mPaint.setTextSize(dp(l.getTextSize()));
                    boolean left = l.getLabelPosition() == LimitLine.LimitLabelPosition.LEFT_TOP || l.getLabelPosition() == LimitLine.LimitLabelPosition.LEFT_BOTTOM;
                    boolean top = l.getLabelPosition() == LimitLine.LimitLabelPosition.LEFT_TOP || l.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT_TOP;
                    mPaint.setTextAlign(left ? Paint.Align.LEFT : Paint.Align.RIGHT);
                    float tx = vertical ? pos + (left ? -mPaint.measureText(l.getLabel()) : dp(4)) : (left ? c.left + dp(4) : c.right - dp(4));
                    float ty = vertical ? (top ? c.top + mPaint.getTextSize() : c.bottom - dp(4)) : (top ? pos - dp(4) : pos + mPaint.getTextSize());
                    canvas.drawText(l.getLabel(), tx, ty, mPaint);
                    mPaint.setTextAlign(Paint.Align.LEFT);
                }
            }
        }
    }

    private void drawAxes(Canvas canvas, RectF c) {
        if (mXAxis.isEnabled()) {
            XAxis.XAxisPosition p = mXAxis.getPosition();
            boolean bottom = p == XAxis.XAxisPosition.BOTTOM || p == XAxis.XAxisPosition.BOTH_SIDED || p == XAxis.XAxisPosition.BOTTOM_INSIDE;
            boolean top = p == XAxis.XAxisPosition.TOP || p == XAxis.XAxisPosition.BOTH_SIDED || p == XAxis.XAxisPosition.TOP_INSIDE;
            if (mXAxis.isDrawAxisLineEnabled()) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(mXAxis.getAxisLineColor());
                mPaint.setStrokeWidth(dp(mXAxis.getAxisLineWidth()));
                if (bottom) canvas.drawLine(c.left, c.bottom, c.right, c.bottom, mPaint);
                if (top) canvas.drawLine(c.left, c.top, c.right, c.top, mPaint);
            }
            if (mXAxis.isDrawLabelsEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(mXAxis.getTextColor());
                mPaint.setTextSize(dp(mXAxis.getTextSize()));
                mPaint.setTextAlign(Paint.Align.CENTER);
                for (int i = 0; i < mXAxis.mEntryCount; i++) {
                    float px = xToPixel(mXAxis.mEntries[i]);
                    if (px < c.left - 1 || px > c.right + 1) continue;
                    String label = mXAxis.getFormattedLabel(i);
                    if (bottom) canvas.drawText(label, px, c.bottom + dp(mXAxis.getYOffset()) + mPaint.getTextSize(), mPaint);
                    if (top) canvas.drawText(label, px, c.top - dp(mXAxis.getYOffset()), mPaint);
                }
                mPaint.setTextAlign(Paint.Align.LEFT);
            }
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled()) continue;
            boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
            float x = left ? c.left : c.right;
            if (axis.isDrawAxisLineEnabled()) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(axis.getAxisLineColor());
                mPaint.setStrokeWidth(dp(axis.getAxisLineWidth()));
                canvas.drawLine(x, c.top, x, c.bottom, mPaint);
            }
            if (!axis.isDrawLabelsEnabled()) continue;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(axis.getTextColor());
            mPaint.setTextSize(dp(axis.getTextSize()));
            boolean outside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
            mPaint.setTextAlign(left == outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float off = dp(axis.getXOffset());
            float tx = left == outside ? x - off : x + off;
            int count = axis.isDrawTopYLabelEntryEnabled() ? axis.mEntryCount : axis.mEntryCount - 1;
            for (int i = 0; i < count; i++) {
                float py = yToPixel(axis.mEntries[i], axis.getAxisDependency());
                canvas.drawText(axis.getFormattedLabel(i), tx, py + mPaint.getTextSize() / 3f, mPaint);
            }
            mPaint.setTextAlign(Paint.Align.LEFT);
        }
    }
}
