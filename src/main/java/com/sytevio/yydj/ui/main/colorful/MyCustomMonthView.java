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
    protected void h() {
        radius = Math.min(q, p) / 5 * 2;
        // This switches the shared h paint to an outline, so the circle drawn with it is a ring
        // rather than a filled disc.
        h.setStyle(Paint.Style.STROKE);
    }


    @Override
    protected void w(Canvas canvas, Calendar calendar, int x, int y) {
        int cx = x + q / 2;
        int cy = y + p / 2;
        canvas.drawCircle(cx, cy, radius, h);

        // dotPaint is shared across every cell, so its colour must be set on every call. Otherwise
        // the colour from the previous cell would carry over.
        if (e(calendar)) {
            dotPaint.setColor(0xFFFFFFFF);
        } else {
            dotPaint.setColor(0xFFFF0000);
        }
        // The dot's centre sits three dotMargin steps above the cell bottom, horizontally centred.
        // For example, with p = 80 and dotMargin = 6 it lands at y + 62.
        canvas.drawCircle(x + q / 2, y + p - dotMargin * 3, dotRadius, dotPaint);

    }

    @Override
    protected boolean x(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + q / 2;
        int cy = y + p / 2;
        canvas.drawCircle(cx, cy, radius, this.i);
        return true;
    }

    @Override
    protected void y(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // The day number is raised by an eighth of p and the lunar text is lowered by a tenth of
        // it, both with integer division. For example, p = 80 puts the number at y - 10 + r and
        // the lunar text at y + 8 + r.
        int top = y - p / 8;

        int baselineY = top;
        int cX = x + q / 2;
        boolean isInRange = d(calendar);

        if (isSelected) {
            // In every branch, the current day overrides the other paint choices, using l for the
            // number and m for the lunar text (except the lunar text of a scheme day, which always
            // uses g).
            canvas.drawText(String.valueOf(calendar.getDay()), cX, baselineY + r, calendar.isCurrentDay() ? l : k);
            canvas.drawText(calendar.getLunar(), cX, y + p / 10 + r, calendar.isCurrentDay() ? m :
                    e);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cX, baselineY + r, calendar.isCurrentDay() ? l : calendar.isCurrentMonth() ? j : c);
            canvas.drawText(calendar.getLunar(), cX, y + p / 10 + r,  g);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cX, baselineY + r, calendar.isCurrentDay() ? l : calendar.isCurrentMonth() && isInRange ? b : c);
            canvas.drawText(calendar.getLunar(), cX, y + p / 10 + r, calendar.isCurrentDay() ? m :  this.d);
        }
    }


}
