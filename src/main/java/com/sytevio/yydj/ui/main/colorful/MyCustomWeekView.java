/*
 * Draws one week row of the calendar, with a ring and a small dot for scheme days, a circle for
 * the selected day, and the day number above the lunar text. onPreviewHook sizes the ring and
 * restyles mSchemePaint before the draw callbacks run. The week callbacks get no y, so every
 * vertical position is measured from the row top.
 */
package com.sytevio.yydj.ui.main.colorful;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;
import com.sytevio.yydj.view.circle_progress.MiscUtil;

/**
 * 周视图
 */

public class MyCustomWeekView extends WeekView {

    /**
     * 圆点半径
     */
    private float dotRadius;
    /**
     * 圆点画笔
     */
    private Paint dotPaint = new Paint();
    /**
     * 圆点边距
     */
    private int dotMargin;


    /**
     * Set in onPreviewHook to two fifths of the smaller cell side, dividing first: a 50 by 80 cell
     * gives 50 / 5 * 2 = 20.
     */
    private int radius;


    public MyCustomWeekView(Context context) {
        super(context);

        //圆点颜色
        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setTextAlign(Paint.Align.CENTER);
        dotPaint.setColor(0xFFFF0000);

        // Both sizes are converted from dp to pixels once, here, and reused for every cell.
        dotMargin = MiscUtil.dipToPx(getContext(), 3);

        dotRadius = MiscUtil.dipToPx(context, 2);

    }

    @Override
    protected void onPreviewHook() {
        radius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        // This makes the shared mSchemePaint draw an outline ring instead of a filled disc.
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }


    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        canvas.drawCircle(cx, cy, radius, mSchemePaint);
        // dotPaint is shared by all cells, so its colour is reset on every call: white on a
        // selected day, red otherwise. The dot is centred at mItemHeight - 3 * dotMargin from the
        // row top.
        if (isSelected(calendar)) {
            dotPaint.setColor(0xFFFFFFFF);
        } else {
            dotPaint.setColor(0xFFFF0000);
        }

        //单点
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight - dotMargin * 3, dotRadius, dotPaint);
    }


    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        canvas.drawCircle(cx, cy, radius, this.mSelectedPaint);
        // Returns true, where ColorfulWeekView returns false; onDrawScheme's isSelected check
        // covers a selected scheme day.
        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        // Without a row y, positions are relative to the row top. For example, mItemHeight = 80 gives a
        // number baseline of mTextBaseLine - 10 and a lunar baseline of mTextBaseLine + 8.
        int top = -mItemHeight / 8;

        int baselineY = top;
        int cX = x + mItemWidth / 2;
        boolean isInRange = isInRange(calendar);

        // Today's paints win in each branch, except on the lunar line of a scheme day.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cX, baselineY + mTextBaseLine, calendar.isCurrentDay() ? mCurDayTextPaint : mSelectTextPaint);
            canvas.drawText(calendar.getLunar(), cX, mItemHeight / 10 + mTextBaseLine, calendar.isCurrentDay() ? mCurDayLunarTextPaint : mSelectedLunarTextPaint);
        } else if (hasScheme) {
            // A scheme day ignores the current month and uses mSchemeTextPaint unless it is today.
            canvas.drawText(String.valueOf(calendar.getDay()), cX, baselineY + mTextBaseLine, calendar.isCurrentDay() ? mCurDayTextPaint : mSchemeTextPaint);
            canvas.drawText(calendar.getLunar(), cX, mItemHeight / 10 + mTextBaseLine, mSchemeLunarTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cX, baselineY + mTextBaseLine, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() && isInRange ? mCurMonthTextPaint : mOtherMonthTextPaint);
            canvas.drawText(calendar.getLunar(), cX, mItemHeight / 10 + mTextBaseLine, calendar.isCurrentDay() ? mCurDayLunarTextPaint : this.mCurMonthLunarTextPaint);
        }
    }
}
