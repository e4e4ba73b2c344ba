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
    protected void h() {
        // The division by 5 happens before the multiplication, so the value is rounded down first.
        // For example, a minimum of 52 gives 52 / 5 = 10, then 20, not 20.8.
        radius = Math.min(q, p) / 5 * 2;
    }


    @Override
    protected void w(Canvas canvas, Calendar calendar, int x, int y) {
        int cx = x + q / 2;
        int cy = y + p / 2;
        canvas.drawCircle(cx, cy, radius, h);
    }

    /**
     * This returns false here, while the MyCustom views return true from the same override.
     */
    @Override
    protected boolean x(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + q / 2;
        int cy = y + p / 2;
        canvas.drawCircle(cx, cy, radius, this.i);
        return false;
    }

    @Override
    protected void y(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baselineY = r + y;
        int cX = x + q / 2;
        boolean isInRange = d(calendar);

        // Selection takes precedence over a scheme. A plain day uses b only when it is in the
        // current month and d(calendar) holds; otherwise it uses c.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()),cX, baselineY, k);


        } else if (hasScheme) {
            // A scheme day outside the current month falls back to c, just like an out-of-range
            // plain day.
            canvas.drawText(String.valueOf(calendar.getDay()),cX, baselineY,  calendar.isCurrentMonth() ? j : c);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()),cX, baselineY, calendar.isCurrentMonth() && isInRange ? b : c);

        }
    }


}
