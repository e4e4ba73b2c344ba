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
    protected void h() {
        // Integer math rounds down before doubling. For example, 52 gives 52 / 5 = 10, then a
        // radius of 20.
        radius = Math.min(q, p) / 5 * 2;
    }


    @Override
    protected void w(Canvas canvas, Calendar calendar, int x) {
        int cx = x + q / 2;
        // Week rows get no y argument, so the vertical centre is p / 2 within the row.
        int cy = p / 2;
        canvas.drawCircle(cx, cy, radius, h);
    }


    @Override
    protected boolean x(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        int cx = x + q / 2;
        int cy = p / 2;
        canvas.drawCircle(cx, cy, radius, this.i);
        return false;
    }

    @Override
    protected void y(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {

        // The baseline is r alone, with no row offset, unlike the month view's r + y.
        float baselineY = this.r ;
        int cX = x + q / 2;
        boolean isInRange = d(calendar);

        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cX, baselineY, k);

        } else if (hasScheme) {
            // Unlike the month view, a scheme day always uses j, whatever its month.
            canvas.drawText(String.valueOf(calendar.getDay()), cX, baselineY, j);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cX, baselineY, calendar.isCurrentMonth() && isInRange ? b : c);
        }
    }
}
