/* Stand-in for haibin CalendarView's BaseView (com.haibin:calendarview), which no registry serves.
 * Common part of the month and week views: the paints subclasses draw with, the cell size and text baseline, the
 * days shown (mItems), taps that select a day through the owning CalendarView, and the isInRange/isSelected checks. */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseView extends View {
    CalendarView mCalendarView;
    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mCurMonthLunarTextPaint = new Paint();
    protected Paint mSelectedLunarTextPaint = new Paint();
    protected Paint mOtherMonthLunarTextPaint = new Paint();
    protected Paint mSchemeLunarTextPaint = new Paint();
    protected Paint mSchemePaint = new Paint();
    protected Paint mSelectedPaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    protected Paint mCurDayLunarTextPaint = new Paint();
    protected List<Calendar> mItems = new ArrayList<>();
    protected int mItemHeight;
    protected int mItemWidth;
    protected float mTextBaseLine;
    private float downX, downY;

    public BaseView(Context context) {
        super(context);
        float sp = context.getResources().getDisplayMetrics().scaledDensity;
        Paint[] text = {mCurMonthTextPaint, mOtherMonthTextPaint, mSchemeTextPaint, mSelectTextPaint, mCurDayTextPaint};
        Paint[] lunar = {mCurMonthLunarTextPaint, mSelectedLunarTextPaint, mOtherMonthLunarTextPaint, mSchemeLunarTextPaint, mCurDayLunarTextPaint};
        for (Paint p : text) setupText(p, 16 * sp);
        for (Paint p : lunar) setupText(p, 10 * sp);
        mCurMonthTextPaint.setColor(0xFF111111);
        mOtherMonthTextPaint.setColor(0xFFE1E1E1);
        mCurMonthLunarTextPaint.setColor(0xFFCFCFCF);
        mOtherMonthLunarTextPaint.setColor(0xFFE1E1E1);
        mSelectTextPaint.setColor(0xFF111111);
        mSelectedLunarTextPaint.setColor(0xFF111111);
        mSchemeTextPaint.setColor(Color.WHITE);
        mSchemeLunarTextPaint.setColor(Color.WHITE);
        mCurDayTextPaint.setColor(Color.RED);
        mCurDayLunarTextPaint.setColor(Color.RED);
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setColor(0xFFEFEFEF);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0x50CFCFCF);
        mItemHeight = (int) (56 * context.getResources().getDisplayMetrics().density);
    }

    private static void setupText(Paint p, float size) {
        p.setAntiAlias(true);
        p.setTextAlign(Paint.Align.CENTER);
        p.setFakeBoldText(false);
        p.setTextSize(size);
    }

    /** Applies the colours the CalendarView was given. */
    void applyColors(int schemeTextColor, int schemeLunarTextColor) {
        mSchemeTextPaint.setColor(schemeTextColor);
        mSchemeLunarTextPaint.setColor(schemeLunarTextColor);
    }

    /** Called before each drawing pass, after the cell size is known. */
    protected void onPreviewHook() {
    }

    protected boolean isInRange(Calendar calendar) {
        return mCalendarView == null || mCalendarView.isInRange(calendar);
    }

    protected boolean isSelected(Calendar calendar) {
        return mCalendarView != null && calendar.equals(mCalendarView.getSelectedCalendar());
    }

    void setItems(List<Calendar> items) {
        mItems = items;
        invalidate();
    }

    protected void measureCells(int columns, int rows) {
        mItemWidth = Math.max(1, getWidth() / columns);
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - fm.descent + (fm.bottom - fm.top) / 2f;
    }

    /** Index of the item under the touch, or -1. */
    protected abstract int indexAt(float x, float y);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP
                && Math.abs(event.getX() - downX) < mItemWidth / 2f && Math.abs(event.getY() - downY) < mItemHeight / 2f) {
            int index = indexAt(event.getX(), event.getY());
            if (index >= 0 && index < mItems.size() && mCalendarView != null) mCalendarView.onDayClicked(mItems.get(index));
            return true;
        }
        return super.onTouchEvent(event);
    }

    /** Draws one cell: the selection, then the scheme (unless onDrawSelected says not to), then the text. */
    protected void drawCell(Canvas canvas, Calendar calendar, int x, int y) {
        boolean selected = isSelected(calendar);
        boolean hasScheme = calendar.hasScheme();
        boolean drawScheme = hasScheme;
        if (selected) {
            boolean alsoScheme = drawSelected(canvas, calendar, x, y, hasScheme);
            drawScheme = hasScheme && alsoScheme;
        }
        if (drawScheme) {
            if (calendar.getSchemeColor() != 0) mSchemePaint.setColor(calendar.getSchemeColor());
            drawScheme(canvas, calendar, x, y);
        }
        drawText(canvas, calendar, x, y, hasScheme, selected);
    }

    abstract boolean drawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    abstract void drawScheme(Canvas canvas, Calendar calendar, int x, int y);

    abstract void drawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
