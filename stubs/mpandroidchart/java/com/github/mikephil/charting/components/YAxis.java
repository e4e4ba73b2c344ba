/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry serves.
 * YAxis: a left or right value axis: label position, zero line, top label and the room its labels need. */
package com.github.mikephil.charting.components;

import android.content.res.Resources;
import android.graphics.Paint;

public class YAxis extends AxisBase {
    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    public enum AxisDependency { LEFT, RIGHT }

    private final AxisDependency axisDependency;
    private YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;
    private boolean drawZeroLine;
    private boolean drawTopYLabelEntry = true;
    private float spacePercentTop = 10f;
    private float spacePercentBottom = 10f;

    public YAxis() {
        this(AxisDependency.LEFT);
    }

    public YAxis(AxisDependency axisDependency) {
        this.axisDependency = axisDependency;
        mYOffset = 0f;
    }

    public AxisDependency getAxisDependency() { return axisDependency; }

    public YAxisLabelPosition getLabelPosition() { return position; }

    public void setPosition(YAxisLabelPosition position) { this.position = position; }

    public boolean isDrawZeroLineEnabled() { return drawZeroLine; }

    public void setDrawZeroLine(boolean enabled) { drawZeroLine = enabled; }

    public boolean isDrawTopYLabelEntryEnabled() { return drawTopYLabelEntry; }

    public void setDrawTopYLabelEntry(boolean enabled) { drawTopYLabelEntry = enabled; }

    public void setSpaceTop(float percent) { spacePercentTop = percent; }

    public void setSpaceBottom(float percent) { spacePercentBottom = percent; }

    @Override
    public void calculate(float dataMin, float dataMax) {
        float range = Math.abs(dataMax - dataMin);
        if (range == 0f) range = 1f;
        float min = mCustomAxisMin ? mAxisMinimum : dataMin - range / 100f * spacePercentBottom;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax + range / 100f * spacePercentTop;
        if (max == min) max = min + 1f;
        mAxisMinimum = min;
        mAxisMaximum = max;
        mAxisRange = Math.abs(max - min);
    }

    /** Width in pixels the labels of this axis need: the widest label plus twice the x offset. */
    public float getRequiredWidthSpace(Paint p) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        p.setTextSize(mTextSize * density);
        computeAxis();
        float width = 0f;
        for (int i = 0; i < mEntryCount; i++) width = Math.max(width, p.measureText(getFormattedLabel(i)));
        return width + mXOffset * 2f * density;
    }
}
