/* Stand-in for MPAndroidChart's PieChart (com.github.PhilJay:MPAndroidChart), which no registry serves. Draws one
 * slice per entry of the data set (sized by its share of the total, in the data set's colours, with the slice space
 * and the selected slice shifted out), the hole, the centre text and the legend; a tap selects the slice under it. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.ArrayList;
import java.util.List;

public class PieChart extends PieRadarChartBase<PieData> {
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private float holeRadiusPercent = 50f;
    private boolean drawCenterText = true;
    private CharSequence centerText = "";
    private float centerTextSize = 12f;
    private int centerTextColor = Color.BLACK;
    private boolean drawEntryLabels = true;
    private boolean drawRoundedSlices;
    private boolean usePercentValues;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawHoleEnabled(boolean enabled) { drawHole = enabled; }

    public boolean isDrawHoleEnabled() { return drawHole; }

    public void setHoleColor(int color) { holeColor = color; }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) { holeRadiusPercent = percent; }

    public float getHoleRadius() { return holeRadiusPercent; }

    /** Radius of the pie in pixels; 0 before the chart is laid out. */
    public float getRadius() { return circleBox().width() / 2f; }

    public void setDrawCenterText(boolean enabled) { drawCenterText = enabled; }

    public void setCenterText(CharSequence text) { centerText = text == null ? "" : text; }

    public CharSequence getCenterText() { return centerText; }

    /** Centre text size in dp. */
    public void setCenterTextSize(float size) { centerTextSize = size; }

    public void setCenterTextColor(int color) { centerTextColor = color; }

    public void setDrawEntryLabels(boolean enabled) { drawEntryLabels = enabled; }

    public void setDrawRoundedSlices(boolean enabled) { drawRoundedSlices = enabled; }

    public void setUsePercentValues(boolean enabled) { usePercentValues = enabled; }

    public boolean isUsePercentValuesEnabled() { return usePercentValues; }

    private IPieDataSet dataSet() {
        return mData == null ? null : mData.getDataSet();
    }

    private float total(IPieDataSet set) {
        float sum = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) sum += Math.abs(set.getEntryForIndex(i).getY());
        return sum;
    }

    private RectF circleBox() {
        RectF c = getContentRect();
        IPieDataSet set = dataSet();
        float shift = set instanceof PieDataSet ? dp(((PieDataSet) set).getSelectionShift()) : 0f;
        float radius = Math.max(0f, Math.min(c.width(), c.height()) / 2f - shift);
        return new RectF(c.centerX() - radius, c.centerY() - radius, c.centerX() + radius, c.centerY() + radius);
    }

    @Override
    protected List<LegendEntry> legendEntries() {
        if (mLegend.isLegendCustom() || dataSet() == null) return super.legendEntries();
        List<LegendEntry> entries = new ArrayList<>();
        IPieDataSet set = dataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            entries.add(new LegendEntry(set.getEntryForIndex(i).getLabel(), mLegend.getForm(), Float.NaN, Float.NaN, null, set.getColor(i)));
        }
        return entries;
    }

    @Override
    protected void drawData(Canvas canvas) {
        IPieDataSet set = dataSet();
        if (set == null) return;
        RectF box = circleBox();
        float sum = total(set);
        float space = set instanceof PieDataSet ? ((PieDataSet) set).getSliceSpace() : 0f;
        float angle = getRotationAngle();
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = sum == 0f ? 0f : Math.abs(e.getY()) / sum * 360f;
            if (sweep > 0f) {
                RectF slice = new RectF(box);
                if (isSelected(i) && set instanceof PieDataSet) {
                    double mid = Math.toRadians(angle + sweep / 2f);
                    float shift = dp(((PieDataSet) set).getSelectionShift());
                    slice.offset((float) Math.cos(mid) * shift, (float) Math.sin(mid) * shift);
                }
                mPaint.setShader(null);
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor(i));
                float gap = sweep > space ? space / 2f : 0f;
                canvas.drawArc(slice, angle + gap, sweep - gap * 2f, true, mPaint);
                if (drawRoundedSlices && drawHole) {
                    float ring = box.width() / 2f * (1f - holeRadiusPercent / 100f);
                    double end = Math.toRadians(angle + sweep - gap);
                    float r = box.width() / 2f - ring / 2f;
                    canvas.drawCircle(slice.centerX() + (float) Math.cos(end) * r, slice.centerY() + (float) Math.sin(end) * r, ring / 2f, mPaint);
                }
                if (drawEntryLabels || set.isDrawValuesEnabled()) {
                    double mid = Math.toRadians(angle + sweep / 2f);
                    float r = box.width() / 2f * (drawHole ? (1f + holeRadiusPercent / 100f) / 2f : 0.65f);
                    float tx = slice.centerX() + (float) Math.cos(mid) * r;
                    float ty = slice.centerY() + (float) Math.sin(mid) * r;
                    mPaint.setColor(set.getValueTextColor());
                    mPaint.setTextSize(dp(set.getValueTextSize()));
                    mPaint.setTextAlign(Paint.Align.CENTER);
                    String value = usePercentValues ? String.format("%.1f %%", Math.abs(e.getY()) / sum * 100f) : String.valueOf(e.getY());
                    String text = drawEntryLabels && set.isDrawValuesEnabled() ? e.getLabel() + " " + value : drawEntryLabels ? e.getLabel() : value;
                    canvas.drawText(text == null ? "" : text, tx, ty, mPaint);
                    mPaint.setTextAlign(Paint.Align.LEFT);
                }
            }
            angle += sweep;
        }
        if (drawHole) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(holeColor);
            canvas.drawCircle(box.centerX(), box.centerY(), box.width() / 2f * holeRadiusPercent / 100f, mPaint);
        }
        if (drawCenterText && centerText.length() > 0) {
            mPaint.setColor(centerTextColor);
            mPaint.setTextSize(dp(centerTextSize));
            mPaint.setTextAlign(Paint.Align.CENTER);
            String[] lines = centerText.toString().split("\n");
            float lineHeight = mPaint.getTextSize() * 1.2f;
            float y = box.centerY() - lineHeight * (lines.length - 1) / 2f + mPaint.getTextSize() / 3f;
            for (String line : lines) {
                canvas.drawText(line, box.centerX(), y, mPaint);
                y += lineHeight;
            }
            mPaint.setTextAlign(Paint.Align.LEFT);
        }
    }

    private boolean isSelected(int index) {
        if (!valuesToHighlight()) return false;
        for (Highlight h : mIndicesToHighlight) if ((int) h.getX() == index) return true;
        return false;
    }

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        IPieDataSet set = dataSet();
        if (set == null || !set.isHighlightEnabled()) return null;
        RectF box = circleBox();
        float dx = x - box.centerX();
        float dy = y - box.centerY();
        double dist = Math.sqrt(dx * dx + dy * dy);
        float radius = box.width() / 2f;
        if (dist > radius || (drawHole && dist < radius * holeRadiusPercent / 100f)) return null;
        float touchAngle = (float) Math.toDegrees(Math.atan2(dy, dx));
        float rel = ((touchAngle - getRotationAngle()) % 360f + 720f) % 360f;
        float sum = total(set);
        float acc = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            acc += sum == 0f ? 0f : Math.abs(set.getEntryForIndex(i).getY()) / sum * 360f;
            if (rel <= acc) return new Highlight(i, 0, -1);
        }
        return null;
    }

    @Override
    protected float[] getMarkerPosition(Highlight h, Entry e) {
        RectF box = circleBox();
        return new float[]{box.centerX(), box.centerY()};
    }
}
