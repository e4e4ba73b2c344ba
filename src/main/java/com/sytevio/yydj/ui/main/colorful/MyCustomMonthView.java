package com.sytevio.yydj.ui.main.colorful;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.sytevio.yydj.view.circle_progress.MiscUtil;

public class MyCustomMonthView extends MonthView {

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


    private int radius;

    public MyCustomMonthView(Context context) {
        super(context);


        //圆点颜色
        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setTextAlign(Paint.Align.CENTER);
        dotPaint.setColor(0xFFFF0000);

        dotMargin = MiscUtil.dipToPx(getContext(), 3);

        dotRadius = MiscUtil.dipToPx(context, 2);
    }


    @Override
    protected void onPreviewHook() {
        radius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        // This switches the shared mSchemePaint to an outline, so the circle drawn with it is a ring
        // rather than a filled disc.
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }


    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        canvas.drawCircle(cx, cy, radius, mSchemePaint);

        // dotPaint is shared across every cell, so its colour must be set on every call. Otherwise
        // the colour from the previous cell would carry over.
        if (isSelected(calendar)) {
            dotPaint.setColor(0xFFFFFFFF);
        } else {
            dotPaint.setColor(0xFFFF0000);
        }
        // The dot's centre sits three dotMargin steps above the cell bottom, horizontally centred.
        // For example, with mItemHeight = 80 and dotMargin = 6 it lands at y + 62.
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight - dotMargin * 3, dotRadius, dotPaint);

    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        canvas.drawCircle(cx, cy, radius, this.mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // The day number is raised by an eighth of mItemHeight and the lunar text is lowered by a tenth of
        // it, both with integer division. For example, mItemHeight = 80 puts the number at y - 10 + mTextBaseLine and
        // the lunar text at y + 8 + mTextBaseLine.
        int top = y - mItemHeight / 8;

        int baselineY = top;
        int cX = x + mItemWidth / 2;
        boolean isInRange = isInRange(calendar);

        if (isSelected) {
            // In every branch, the current day overrides the other paint choices, using mCurDayTextPaint for the
            // number and mCurDayLunarTextPaint for the lunar text (except the lunar text of a scheme day, which always
            // uses mSchemeLunarTextPaint).
            canvas.drawText(String.valueOf(calendar.getDay()), cX, baselineY + mTextBaseLine, calendar.isCurrentDay() ? mCurDayTextPaint : mSelectTextPaint);
            canvas.drawText(calendar.getLunar(), cX, y + mItemHeight / 10 + mTextBaseLine, calendar.isCurrentDay() ? mCurDayLunarTextPaint :
                    mSelectedLunarTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cX, baselineY + mTextBaseLine, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
            canvas.drawText(calendar.getLunar(), cX, y + mItemHeight / 10 + mTextBaseLine,  mSchemeLunarTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cX, baselineY + mTextBaseLine, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() && isInRange ? mCurMonthTextPaint : mOtherMonthTextPaint);
            canvas.drawText(calendar.getLunar(), cX, y + mItemHeight / 10 + mTextBaseLine, calendar.isCurrentDay() ? mCurDayLunarTextPaint :  this.mCurMonthLunarTextPaint);
        }
    }


}
