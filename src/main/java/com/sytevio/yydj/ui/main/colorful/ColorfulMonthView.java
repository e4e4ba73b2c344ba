package com.sytevio.yydj.ui.main.colorful;

import android.content.Context;
import android.graphics.Canvas;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

/**
 * 月视图
 */

public class ColorfulMonthView extends MonthView {


    private int radius;

    public ColorfulMonthView(Context context) {
        super(context);
    }

    @Override
    protected void onPreviewHook() {
        // The division by 5 happens before the multiplication, so the value is rounded down first.
        // For example, a minimum of 52 gives 52 / 5 = 10, then 20, not 20.8.
        radius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
    }


    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        canvas.drawCircle(cx, cy, radius, mSchemePaint);
    }

    /**
     * This returns false here, while the MyCustom views return true from the same override.
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        canvas.drawCircle(cx, cy, radius, this.mSelectedPaint);
        return false;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baselineY = mTextBaseLine + y;
        int cX = x + mItemWidth / 2;
        boolean isInRange = isInRange(calendar);

        // Selection takes precedence over a scheme. A plain day uses mCurMonthTextPaint only when it is in the
        // current month and isInRange(calendar) holds; otherwise it uses mOtherMonthTextPaint.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()),cX, baselineY, mSelectTextPaint);


        } else if (hasScheme) {
            // A scheme day outside the current month falls back to mOtherMonthTextPaint, just like an out-of-range
            // plain day.
            canvas.drawText(String.valueOf(calendar.getDay()),cX, baselineY,  calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()),cX, baselineY, calendar.isCurrentMonth() && isInRange ? mCurMonthTextPaint : mOtherMonthTextPaint);

        }
    }


}
