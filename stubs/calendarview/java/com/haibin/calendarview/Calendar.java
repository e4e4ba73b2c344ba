/* Stand-in for haibin CalendarView's Calendar (com.haibin:calendarview), which no registry serves.
 * One day of the calendar: date, whether it lies in the shown month and is today, its lunar date (worked out with
 * ICU's ChineseCalendar where the platform has it, API 24+), and an optional scheme (mark text and colour). */
package com.haibin.calendarview;

import android.os.Build;

import java.io.Serializable;
import java.util.GregorianCalendar;

public final class Calendar implements Serializable, Comparable<Calendar> {
    private static final String[] LUNAR_MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月"};
    private static final String[] LUNAR_DAYS = {"初一", "初二", "初三", "初四", "初五", "初六", "初七", "初八", "初九", "初十",
            "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十",
            "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "三十"};

    private int year;
    private int month;
    private int day;
    private boolean isCurrentMonth;
    private boolean isCurrentDay;
    private String lunar;
    private Calendar lunarCalendar;
    private String scheme;
    private int schemeColor;
    private int week;

    public int getYear() { return year; }

    public void setYear(int year) { this.year = year; }

    /** Month 1..12. */
    public int getMonth() { return month; }

    public void setMonth(int month) { this.month = month; }

    public int getDay() { return day; }

    public void setDay(int day) { this.day = day; }

    public boolean isCurrentMonth() { return isCurrentMonth; }

    public void setCurrentMonth(boolean currentMonth) { isCurrentMonth = currentMonth; }

    public boolean isCurrentDay() { return isCurrentDay; }

    public void setCurrentDay(boolean currentDay) { isCurrentDay = currentDay; }

    /** Day of week, 0 = Sunday. */
    public int getWeek() { return week; }

    public void setWeek(int week) { this.week = week; }

    public String getScheme() { return scheme; }

    public void setScheme(String scheme) { this.scheme = scheme; }

    public int getSchemeColor() { return schemeColor; }

    public void setSchemeColor(int schemeColor) { this.schemeColor = schemeColor; }

    public boolean hasScheme() { return scheme != null && scheme.length() > 0; }

    /** The lunar day (or the lunar month name on its first day); empty where the platform has no Chinese calendar. */
    public String getLunar() {
        if (lunar == null) computeLunar();
        return lunar;
    }

    public void setLunar(String lunar) { this.lunar = lunar; }

    /** The same day in the lunar calendar (year, month 1..12, day). */
    public Calendar getLunarCalendar() {
        if (lunarCalendar == null) computeLunar();
        return lunarCalendar;
    }

    private void computeLunar() {
        lunarCalendar = new Calendar();
        lunar = "";
        if (Build.VERSION.SDK_INT < 24 || year <= 0 || month <= 0 || day <= 0) {
            lunarCalendar.year = year;
            return;
        }
        android.icu.util.ChineseCalendar cc = new android.icu.util.ChineseCalendar();
        cc.setTimeInMillis(getTimeInMillis());
        int lMonth = cc.get(android.icu.util.ChineseCalendar.MONTH) + 1;
        int lDay = cc.get(android.icu.util.ChineseCalendar.DAY_OF_MONTH);
        boolean leap = cc.get(android.icu.util.ChineseCalendar.IS_LEAP_MONTH) == 1;
        lunarCalendar.year = cc.get(android.icu.util.ChineseCalendar.EXTENDED_YEAR) - 2637;
        lunarCalendar.month = lMonth;
        lunarCalendar.day = lDay;
        lunar = lDay == 1 ? (leap ? "闰" : "") + LUNAR_MONTHS[lMonth - 1] : LUNAR_DAYS[lDay - 1];
        lunarCalendar.lunar = lunar;
    }

    public long getTimeInMillis() {
        return new GregorianCalendar(year, month - 1, day).getTimeInMillis();
    }

    /** A real date (year, month and day all set). */
    public boolean isAvailable() {
        return year > 0 && month > 0 && day > 0 && day <= 31 && month <= 12;
    }

    public boolean isSameMonth(Calendar calendar) {
        return calendar != null && year == calendar.year && month == calendar.month;
    }

    @Override
    public int compareTo(Calendar calendar) {
        return calendar == null ? 1 : toString().compareTo(calendar.toString());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Calendar)) return false;
        Calendar c = (Calendar) o;
        return c.year == year && c.month == month && c.day == day;
    }

    @Override
    public int hashCode() {
        return (year * 100 + month) * 100 + day;
    }

    /** yyyyMMdd, the key the scheme maps use. */
    @Override
    public String toString() {
        return year + "" + (month < 10 ? "0" + month : month) + "" + (day < 10 ? "0" + day : day);
    }
}
