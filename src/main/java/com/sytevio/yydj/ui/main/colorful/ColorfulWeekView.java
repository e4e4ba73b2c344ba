package com.sytevio.yydj.ui.main.colorful;

import android.content.Context;
import android.graphics.Canvas;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

/**
 * 周视图
 */

public class ColorfulWeekView extends WeekView {


    private int radius;

    public ColorfulWeekView(Context context) {
        super(context);
    }

    @Override
    protected void onPreviewHook() {
        // Integer math rounds down before doubling. For example, 52 gives 52 / 5 = 10, then a
        // radius of 20.
        radius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
    }


    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        int cx = x + mItemWidth / 2;
        // Week rows get no y argument, so the vertical centre is mItemHeight / 2 within the row.
        int cy = mItemHeight / 2;
        canvas.drawCircle(cx, cy, radius, mSchemePaint);
    }


    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        canvas.drawCircle(cx, cy, radius, this.mSelectedPaint);
        return false;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {

        // The baseline is mTextBaseLine alone, with no row offset, unlike the month view's mTextBaseLine + y.
        float baselineY = this.mTextBaseLine ;
        int cX = x + mItemWidth / 2;
        boolean isInRange = isInRange(calendar);

        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cX, baselineY, mSelectTextPaint);

        } else if (hasScheme) {
            // Unlike the month view, a scheme day always uses mSchemeTextPaint, whatever its month.
            canvas.drawText(String.valueOf(calendar.getDay()), cX, baselineY, mSchemeTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cX, baselineY, calendar.isCurrentMonth() && isInRange ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
