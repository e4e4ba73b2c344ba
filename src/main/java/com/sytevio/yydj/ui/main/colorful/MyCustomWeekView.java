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


    private int radius;


    public MyCustomWeekView(Context context) {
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
    protected void h() {
        radius = Math.min(q, p) / 5 * 2;
        // This makes the shared h paint draw an outline ring instead of a filled disc.
        h.setStyle(Paint.Style.STROKE);
    }


    @Override
    protected void w(Canvas canvas, Calendar calendar, int x) {
        int cx = x + q / 2;
        int cy = p / 2;
        canvas.drawCircle(cx, cy, radius, h);
        // The dot colour is reset for every cell, because dotPaint is shared and would otherwise
        // keep the last colour.
        if (e(calendar)) {
            dotPaint.setColor(0xFFFFFFFF);
        } else {
            dotPaint.setColor(0xFFFF0000);
        }

        //单点
        canvas.drawCircle(x + q / 2, p - dotMargin * 3, dotRadius, dotPaint);
    }


    @Override
    protected boolean x(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        int cx = x + q / 2;
        int cy = p / 2;
        canvas.drawCircle(cx, cy, radius, this.i);
        return true;
    }

    @Override
    protected void y(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        // Without a row y, positions are relative to the row top. For example, p = 80 gives a
        // number baseline of r - 10 and a lunar baseline of r + 8.
        int top = -p / 8;

        int baselineY = top;
        int cX = x + q / 2;
        boolean isInRange = d(calendar);

        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cX, baselineY + r, calendar.isCurrentDay() ? l : k);
            canvas.drawText(calendar.getLunar(), cX, p / 10 + r, calendar.isCurrentDay() ? m : e);
        } else if (hasScheme) {
            // A scheme day ignores the current month and uses j unless it is today.
            canvas.drawText(String.valueOf(calendar.getDay()), cX, baselineY + r, calendar.isCurrentDay() ? l : j);
            canvas.drawText(calendar.getLunar(), cX, p / 10 + r, g);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cX, baselineY + r, calendar.isCurrentDay() ? l : calendar.isCurrentMonth() && isInRange ? b : c);
            canvas.drawText(calendar.getLunar(), cX, p / 10 + r, calendar.isCurrentDay() ? m : this.d);
        }
    }
}
