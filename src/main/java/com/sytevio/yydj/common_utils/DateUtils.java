/*
 * Formats dates relative to today, using shared static SimpleDateFormat instances and a new
 * Calendar on each call. Each getter starts from the current time, shifts by the given month, week
 * or year offset, then pins a field if needed. Results follow the device's default time zone and
 * locale. toMondayFirstWeekday remaps Calendar's Sunday-first day numbers.
 */
package com.sytevio.yydj.common_utils;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    /**
     * Two-digit year, then month and day without leading zeros.
     */
    @SuppressLint("SimpleDateFormat")
    public static final SimpleDateFormat shortDateFormat = new SimpleDateFormat("yy年M月d日");
    @SuppressLint("SimpleDateFormat")
    public static final SimpleDateFormat yearMonthFormat = new SimpleDateFormat("yyyy年M月");
    @SuppressLint("SimpleDateFormat")
    public static final SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy年");
    @SuppressLint("SimpleDateFormat")
    public static final SimpleDateFormat monthDayFormat = new SimpleDateFormat("M/d");
    @SuppressLint("SimpleDateFormat")
    public static final SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat yearOnlyFormat = new SimpleDateFormat("yyyy");

    /**
     * Adds one to each Calendar day number, with Saturday (7) wrapping to 1: Sunday 1 becomes 2,
     * Monday 2 becomes 3, through Friday 6 becoming 7. Any value outside 1..7 returns 2.
     */
    public static int toMondayFirstWeekday(int calendarWeekDay) {
        if (calendarWeekDay == 1) {
            return 2;
        } else if (calendarWeekDay == 2) {
            return 3;
        } else if (calendarWeekDay == 3) {
            return 4;
        } else if (calendarWeekDay == 4) {
            return 5;
        } else if (calendarWeekDay == 5) {
            return 6;
        } else if (calendarWeekDay == 6) {
            return 7;
        } else if (calendarWeekDay == 7) {
            return 1;
        }
        return 2;
    }

    /**
     * 获取相对当前月偏移后的月份中的某一天
     *
     * @param month 相对当前月的偏移
     * @param date  当月的第几天
     * @return 返回格式 ：yyyy-MM-dd
     */
    public static String getDateInMonth(int month, int date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        // The month is shifted before the day is set. Calendar is lenient by default, so day 31 in
        // a 30-day month rolls to the 1st of the following month, and day 0 gives the last day of
        // the previous month.
        cal.add(Calendar.MONTH, month);
        cal.set(Calendar.DATE, date);
        return isoDateFormat.format(cal.getTime());
    }

    /**
     * 获取相对当前月偏移后的月份
     *
     * @param month 相对当前月的偏移
     * @return 返回格式 :yyyy年M月
     */
    public static String getMonthString(int month) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        cal.add(Calendar.MONTH, month);
        return yearMonthFormat.format(cal.getTime());
    }

    /**
     * 已知周和星期，获取日期
     *
     * @param weeks     相对当前周的偏移
     * @param dayOfWeek dayOfWeek取值 ：1:周日 2：周一 3：周二 4：周三 5：周四 6：周五 7：周六
     * @return 返回格式 ：Date
     */
    public static Date getWeekDate(int weeks, int dayOfWeek) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        // Moves whole weeks first, then picks the day inside that week. The first day of the week
        // is set to Monday before the day is chosen, so dayOfWeek 1 (Sunday) is taken as the end
        // of that week.
        cal.add(Calendar.DATE, weeks * 7);
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.set(Calendar.DAY_OF_WEEK, dayOfWeek);
        return cal.getTime();
    }

    /**
     * 获取相对当前周偏移后的一周（周一至周日）
     *
     * @param weeks 相对当前周的偏移
     * @return 返回格式 ：yy年M月d日 - yy年M月d日
     */
    public static String getWeekRange(int weeks) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        cal.add(Calendar.DATE, weeks * 7);
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        // 获取周一的日期
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        String mondayDate = shortDateFormat.format(cal.getTime());
        // 获取周日的日期
        cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        String sundayDate = shortDateFormat.format(cal.getTime());
        return mondayDate + " - " + sundayDate;
    }


    /**
     * 已知年和季度，获取年份季度标签
     *
     * @param year   相对当前年的偏移
     * @param season 季度
     * @return 返回格式 ：yyyy-季度
     */
    public static String getYearLabel(int year, int season) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        cal.add(Calendar.YEAR, year);
        // season is appended as given with no range check: offset 0 and season 3 give the current
        // four-digit year, a hyphen and 3.
        return yearOnlyFormat.format(cal.getTime()) + "-" + season;
    }

    /**
     * 获取相对当前年偏移后的年
     *
     * @param year 相对当前年的偏移
     * @return 返回格式 ：yyyy年
     */
    public static String getYearString(int year) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        cal.add(Calendar.YEAR, year);
        // Offset 0 is the current year and -1 the previous one.
        return yearFormat.format(cal.getTime());
    }
}
