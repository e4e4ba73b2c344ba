/* Stand-in for haibin CalendarView's WeekView (com.haibin:calendarview), which no registry serves.
 * Lays the 7 days of a week out in one row and lets the subclass draw each cell through onDrawSelected (return true
 * to draw the scheme too), onDrawScheme and onDrawText, with the cell's left edge. */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class WeekView extends BaseView {
    public WeekView(Context context) {
        super(context);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    boolean drawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        return onDrawSelected(canvas, calendar, x, hasScheme);
    }

    @Override
    void drawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        onDrawScheme(canvas, calendar, x);
    }

    @Override
    void drawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        onDrawText(canvas, calendar, x, hasScheme, isSelected);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), mItemHeight);
    }

    @Override
    protected int indexAt(float x, float y) {
        int col = (int) (x / Math.max(1, mItemWidth));
        return col > 6 ? -1 : col;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        measureCells(7, 1);
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) drawCell(canvas, mItems.get(i), i * mItemWidth, 0);
    }
}
