/* Stand-in for MPAndroidChart's Chart (com.github.PhilJay:MPAndroidChart), which no registry serves. A plain
 * renderer: keeps the data, description, legend, x axis, marker, offsets and listeners the caller sets, gives them
 * back, draws the data through drawData (no animation: animateX only redraws), and turns taps into highlights that
 * reach the OnChartValueSelectedListener and the marker. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends ViewGroup {
    protected T mData;
    protected Description mDescription = new Description();
    protected Legend mLegend = new Legend();
    protected XAxis mXAxis = new XAxis();
    protected MarkerView mMarker;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected Highlight[] mIndicesToHighlight;
    protected OnChartValueSelectedListener mSelectionListener;
    protected OnChartGestureListener mGestureListener;
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.rgb(247, 189, 51);
    private float extraLeft, extraTop, extraRight, extraBottom;
    protected float mMinOffset = 15f;
    private boolean touchEnabled = true;
    private boolean highlightPerTap = true;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mGestureListener != null) mGestureListener.onChartSingleTapped(e);
                if (highlightPerTap && mData != null) {
                    Highlight h = getHighlightByTouchPoint(e.getX(), e.getY());
                    if (h == null || (mIndicesToHighlight != null && mIndicesToHighlight.length > 0 && h.equalTo(mIndicesToHighlight[0]))) {
                        highlightValue(null, true);
                    } else {
                        highlightValue(h, true);
                    }
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mGestureListener != null) mGestureListener.onChartDoubleTapped(e);
                return onChartDoubleTap(e);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (mGestureListener != null) mGestureListener.onChartLongPressed(e);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                return onChartDrag(e2, -dx, -dy);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (mGestureListener != null) mGestureListener.onChartFling(e1, e2, vx, vy);
                return false;
            }
        });
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        if (data != null) notifyDataSetChanged();
        invalidate();
    }

    public T getData() { return mData; }

    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    public boolean isEmpty() { return mData == null || mData.getEntryCount() <= 0; }

    /** Recomputes bounds, axes and offsets after the data changed. */
    public void notifyDataSetChanged() {
        if (mData == null) return;
        mData.notifyDataChanged();
        calcMinMax();
        calculateOffsets();
    }

    protected abstract void calcMinMax();

    public abstract void calculateOffsets();

    protected abstract void drawData(Canvas canvas);

    /** The highlight for a touch at the given pixel, or null. */
    public abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** Where a highlighted entry is drawn, in pixels. */
    protected abstract float[] getMarkerPosition(Highlight h, Entry e);

    protected boolean onChartDrag(MotionEvent e, float dx, float dy) {
        return false;
    }

    protected boolean onChartDoubleTap(MotionEvent e) {
        return false;
    }

    protected boolean onChartScaleGesture(MotionEvent e, float factor) {
        return false;
    }

    public Description getDescription() { return mDescription; }

    public void setDescription(Description description) { mDescription = description; }

    public Legend getLegend() { return mLegend; }

    public XAxis getXAxis() { return mXAxis; }

    public void setMarker(MarkerView marker) { mMarker = marker; }

    public MarkerView getMarker() { return mMarker; }

    public void setNoDataText(String text) { noDataText = text; }

    public void setNoDataTextColor(int color) { noDataTextColor = color; }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
    }

    public float getExtraLeftOffset() { return extraLeft; }

    public float getExtraTopOffset() { return extraTop; }

    public float getExtraRightOffset() { return extraRight; }

    public float getExtraBottomOffset() { return extraBottom; }

    public void setMinOffset(float minOffset) { mMinOffset = minOffset; }

    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }

    public void setHighlightPerTapEnabled(boolean enabled) { highlightPerTap = enabled; }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) { mSelectionListener = listener; }

    public void setOnChartGestureListener(OnChartGestureListener listener) { mGestureListener = listener; }

    public OnChartGestureListener getOnChartGestureListener() { return mGestureListener; }

    public ViewPortHandler getViewPortHandler() { return mViewPortHandler; }

    public RectF getContentRect() { return mViewPortHandler.getContentRect(); }

    /** No animation in this stand-in: the chart is simply redrawn. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis) {
        invalidate();
    }

    public Highlight[] getHighlighted() { return mIndicesToHighlight; }

    public boolean valuesToHighlight() {
        return mIndicesToHighlight != null && mIndicesToHighlight.length > 0 && mIndicesToHighlight[0] != null;
    }

    /** Highlights the given values without calling the selection listener; null clears the highlight. */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs;
        invalidate();
    }

    public void highlightValue(Highlight high) {
        highlightValue(high, false);
    }

    public void highlightValue(Highlight high, boolean callListener) {
        Entry e = null;
        if (high == null || mData == null) {
            mIndicesToHighlight = null;
        } else {
            e = mData.getEntryForHighlight(high);
            mIndicesToHighlight = e == null ? null : new Highlight[]{high};
        }
        if (callListener && mSelectionListener != null) {
            if (valuesToHighlight()) mSelectionListener.onValueSelected(e, high);
            else mSelectionListener.onNothingSelected();
        }
        invalidate();
    }

    /** Offsets around the content: caller's extra offsets plus the minimum offset, in pixels. */
    protected RectF baseOffsets() {
        float min = dp(mMinOffset);
        return new RectF(dp(extraLeft) + min, dp(extraTop) + min, dp(extraRight) + min, dp(extraBottom) + min);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
        if (mData != null) notifyDataSetChanged();
        else calculateOffsets();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).layout(l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) dp(50f);
        setMeasuredDimension(Math.max(getSuggestedMinimumWidth(), resolveSize(size, widthMeasureSpec)),
                Math.max(getSuggestedMinimumHeight(), resolveSize(size, heightMeasureSpec)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null) {
            if (noDataText != null && noDataText.length() > 0) {
                mPaint.setShader(null);
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(noDataTextColor);
                mPaint.setTextSize(dp(12f));
                mPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
                mPaint.setTextAlign(Paint.Align.LEFT);
            }
            return;
        }
        drawData(canvas);
        drawDescription(canvas);
        drawLegend(canvas);
        drawMarkers(canvas);
    }

    protected void drawDescription(Canvas canvas) {
        if (mDescription == null || !mDescription.isEnabled() || mDescription.getText() == null) return;
        mPaint.setShader(null);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mDescription.getTextColor());
        mPaint.setTextSize(dp(mDescription.getTextSize()));
        mPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(mDescription.getText(), getWidth() - dp(mDescription.getXOffset()), getHeight() - dp(mDescription.getYOffset()), mPaint);
        mPaint.setTextAlign(Paint.Align.LEFT);
    }

    /** The legend's entries: the caller's custom ones, or one per labelled data set. */
    protected List<LegendEntry> legendEntries() {
        if (mLegend.isLegendCustom()) return mLegend.getCustom();
        List<LegendEntry> entries = new ArrayList<>();
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getLabel() != null && set.getLabel().length() > 0) {
                entries.add(new LegendEntry(set.getLabel(), mLegend.getForm(), Float.NaN, Float.NaN, null, set.getColor()));
            }
        }
        return entries;
    }

    /** Height the legend takes at the bottom, in pixels (0 when disabled or empty). */
    protected float legendHeight() {
        if (!mLegend.isEnabled() || mData == null || legendEntries().isEmpty()) return 0f;
        return dp(mLegend.getTextSize()) * 1.5f + dp(mLegend.getYOffset());
    }

    protected void drawLegend(Canvas canvas) {
        List<LegendEntry> entries = legendEntries();
        if (!mLegend.isEnabled() || entries.isEmpty()) return;
        float textSize = dp(mLegend.getTextSize());
        float form = dp(mLegend.getFormSize());
        float gap = dp(6f);
        mPaint.setShader(null);
        mPaint.setTextSize(textSize);
        float total = 0f;
        for (LegendEntry le : entries) total += formSize(le, form) + gap / 2 + mPaint.measureText(le.label == null ? "" : le.label) + gap;
        float x = mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.CENTER ? (getWidth() - total) / 2f
                : mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT ? getWidth() - total - dp(mLegend.getXOffset())
                : dp(mLegend.getXOffset());
        float y = getHeight() - dp(mLegend.getYOffset()) - textSize / 2f;
        for (LegendEntry le : entries) {
            form = formSize(le, dp(mLegend.getFormSize()));
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(le.formColor);
            Legend.LegendForm f = le.form == Legend.LegendForm.DEFAULT ? mLegend.getForm() : le.form;
            if (f == Legend.LegendForm.CIRCLE) canvas.drawCircle(x + form / 2, y, form / 2, mPaint);
            else if (f != Legend.LegendForm.NONE && f != Legend.LegendForm.EMPTY) canvas.drawRect(x, y - form / 2, x + form, y + form / 2, mPaint);
            x += form + gap / 2;
            mPaint.setColor(mLegend.getTextColor());
            String label = le.label == null ? "" : le.label;
            canvas.drawText(label, x, y + textSize / 3f, mPaint);
            x += mPaint.measureText(label) + gap;
        }
    }

    private float formSize(LegendEntry le, float fallback) {
        return Float.isNaN(le.formSize) ? fallback : dp(le.formSize);
    }

    protected void drawMarkers(Canvas canvas) {
        if (mMarker == null || !valuesToHighlight()) return;
        for (Highlight h : mIndicesToHighlight) {
            Entry e = mData.getEntryForHighlight(h);
            if (e == null) continue;
            float[] pos = getMarkerPosition(h, e);
            h.setDraw(pos[0], pos[1]);
            RectF c = getContentRect();
            if (pos[0] < c.left - 1 || pos[0] > c.right + 1) continue;
            mMarker.refreshContent(e, h);
            mMarker.draw(canvas, pos[0], pos[1]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || mData == null) return super.onTouchEvent(event);
        if (mGestureListener != null && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mGestureListener.onChartGestureStart(event, ChartTouchListener.ChartGesture.NONE);
        }
        boolean handled = onScaleTouch(event) | gestureDetector.onTouchEvent(event);
        if (mGestureListener != null && (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL)) {
            mGestureListener.onChartGestureEnd(event, ChartTouchListener.ChartGesture.NONE);
        }
        return handled || super.onTouchEvent(event);
    }

    protected boolean onScaleTouch(MotionEvent event) {
        return false;
    }
}
