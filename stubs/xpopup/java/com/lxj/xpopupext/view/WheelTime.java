/* Stand-in for XPopupExt's WheelTime (com.github.li-xiaojun:XPopupExt), which no registry serves.
 * Drives the year, month, day, hour, min and second WheelViews found (by id name) in the given view: shows the
 * columns asked for, limits years to the start/end years and months/days to the range dates and the length of the
 * month, keeps the day valid when year or month change, reports every change to the ISelectTimeCallback, and
 * gives back the picked time as "yyyy-MM-dd HH:mm:ss" (parse it with dateFormat). Lunar mode is only kept as a
 * flag: the wheels always show solar dates. */
package com.lxj.xpopupext.view;

import android.view.View;

import com.contrarywind.view.WheelView;
import com.lxj.xpopupext.adapter.NumericWheelAdapter;
import com.lxj.xpopupext.listener.ISelectTimeCallback;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public class WheelTime {
    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    private final WheelView wvYear, wvMonth, wvDay, wvHours, wvMinutes, wvSeconds;
    private final int gravity;
    private final int textSize;
    private int startYear = 1900, startMonth = 1, startDay = 1;
    private int endYear = 2100, endMonth = 12, endDay = 31;
    private boolean lunarMode;
    private ISelectTimeCallback selectChangeCallback;

    public WheelTime(View view, boolean[] type, int gravity, int textSize) {
        this.gravity = gravity;
        this.textSize = textSize;
        wvYear = wheel(view, "year", type[0]);
        wvMonth = wheel(view, "month", type[1]);
        wvDay = wheel(view, "day", type[2]);
        wvHours = wheel(view, "hour", type[3]);
        wvMinutes = wheel(view, "min", type[4]);
        wvSeconds = wheel(view, "second", type[5]);
    }

    private WheelView wheel(View root, String name, boolean visible) {
        int id = root.getResources().getIdentifier(name, "id", root.getContext().getPackageName());
        WheelView wv = id == 0 ? null : root.findViewById(id);
        if (wv != null) {
            wv.setVisibility(visible ? View.VISIBLE : View.GONE);
            wv.setGravity(gravity);
            wv.setTextSize(textSize);
        }
        return wv;
    }

    private static int value(WheelView wv, int fallback) {
        if (wv == null || wv.getAdapter() == null || wv.getAdapter().getItemsCount() == 0) return fallback;
        return (Integer) wv.getAdapter().getItem(wv.getCurrentItem());
    }

    private static void setRange(WheelView wv, int min, int max, int value) {
        if (wv == null) return;
        wv.setAdapter(new NumericWheelAdapter(min, max));
        wv.setCurrentItem(Math.max(min, Math.min(max, value)) - min);
    }

    public void setLunarMode(boolean lunarMode) {
        this.lunarMode = lunarMode;
    }

    public boolean isLunarMode() {
        return lunarMode;
    }

    public void setStartYear(int startYear) {
        this.startYear = startYear;
    }

    public void setEndYear(int endYear) {
        this.endYear = endYear;
    }

    /** Limits the wheels to the given dates; null leaves that end open. */
    public void setRangDate(Calendar startDate, Calendar endDate) {
        if (startDate != null) {
            startYear = startDate.get(Calendar.YEAR);
            startMonth = startDate.get(Calendar.MONTH) + 1;
            startDay = startDate.get(Calendar.DAY_OF_MONTH);
        }
        if (endDate != null) {
            endYear = endDate.get(Calendar.YEAR);
            endMonth = endDate.get(Calendar.MONTH) + 1;
            endDay = endDate.get(Calendar.DAY_OF_MONTH);
        }
    }

    /** Sets the shown time; month is zero-based as in Calendar.MONTH. */
    public void setPicker(int year, int month, int day, int h, int m, int s) {
        setRange(wvYear, startYear, endYear, year);
        updateMonthAndDay(month + 1, day);
        setRange(wvHours, 0, 23, h);
        setRange(wvMinutes, 0, 59, m);
        setRange(wvSeconds, 0, 59, s);
        for (WheelView wv : new WheelView[]{wvYear, wvMonth, wvDay, wvHours, wvMinutes, wvSeconds}) {
            if (wv == null) continue;
            wv.setOnItemSelectedListener(index -> {
                if (wv == wvYear || wv == wvMonth) updateMonthAndDay(value(wvMonth, 1), value(wvDay, 1));
                if (selectChangeCallback != null) selectChangeCallback.onTimeSelectChanged();
            });
        }
    }

    private void updateMonthAndDay(int month, int day) {
        int year = value(wvYear, startYear);
        int minMonth = year == startYear ? startMonth : 1;
        int maxMonth = year == endYear ? endMonth : 12;
        month = Math.max(minMonth, Math.min(maxMonth, month));
        setRange(wvMonth, minMonth, maxMonth, month);
        int monthDays = new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        int minDay = year == startYear && month == startMonth ? startDay : 1;
        int maxDay = year == endYear && month == endMonth ? Math.min(endDay, monthDays) : monthDays;
        setRange(wvDay, minDay, Math.max(minDay, maxDay), day);
    }

    public String getTime() {
        return String.format(Locale.US, "%04d-%02d-%02d %02d:%02d:%02d", value(wvYear, startYear), value(wvMonth, 1),
                value(wvDay, 1), value(wvHours, 0), value(wvMinutes, 0), value(wvSeconds, 0));
    }

    public void setSelectChangeCallback(ISelectTimeCallback callback) {
        selectChangeCallback = callback;
    }

    public void setLabels(String label_year, String label_month, String label_day, String label_hours, String label_mins, String label_seconds) {
        String[] labels = {label_year, label_month, label_day, label_hours, label_mins, label_seconds};
        WheelView[] wheels = {wvYear, wvMonth, wvDay, wvHours, wvMinutes, wvSeconds};
        for (int i = 0; i < wheels.length; i++) if (wheels[i] != null && labels[i] != null) wheels[i].setLabel(labels[i]);
    }

    private WheelView[] wheels() {
        return new WheelView[]{wvYear, wvMonth, wvDay, wvHours, wvMinutes, wvSeconds};
    }

    public void setItemsVisible(int itemsVisibleCount) {
        for (WheelView wv : wheels()) if (wv != null) wv.setItemsVisibleCount(itemsVisibleCount);
    }

    public void setAlphaGradient(boolean alphaGradient) {
        for (WheelView wv : wheels()) if (wv != null) wv.setAlphaGradient(alphaGradient);
    }

    public void setCyclic(boolean cyclic) {
        for (WheelView wv : wheels()) if (wv != null) wv.setCyclic(cyclic);
    }

    public void setDividerColor(int dividerColor) {
        for (WheelView wv : wheels()) if (wv != null) wv.setDividerColor(dividerColor);
    }

    public void setDividerType(WheelView.DividerType dividerType) {
        for (WheelView wv : wheels()) if (wv != null) wv.setDividerType(dividerType);
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        for (WheelView wv : wheels()) if (wv != null) wv.setLineSpacingMultiplier(lineSpacingMultiplier);
    }

    public void setTextColorOut(int textColorOut) {
        for (WheelView wv : wheels()) if (wv != null) wv.setTextColorOut(textColorOut);
    }

    public void setTextColorCenter(int textColorCenter) {
        for (WheelView wv : wheels()) if (wv != null) wv.setTextColorCenter(textColorCenter);
    }

    public void isCenterLabel(boolean isCenterLabel) {
        for (WheelView wv : wheels()) if (wv != null) wv.isCenterLabel(isCenterLabel);
    }
}
