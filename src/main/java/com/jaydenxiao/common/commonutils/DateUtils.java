package com.jaydenxiao.common.commonutils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting and parsing; parse methods return 0 for text they cannot read.
 */
public class DateUtils {
    public static final String DATE_PATTERN = "yyyy-MM-dd";
    public static final String TIME_PATTERN = "yyyy-MM-dd HH:mm";
    private static final String[] PARSE_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd"};

    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** "yyyy-MM-dd", e.g. 2024-05-01. */
    public static String formatDate(long millis) {
        return format(millis, DATE_PATTERN);
    }

    /** "yyyy-MM-dd HH:mm". */
    public static String formatTime(long millis) {
        return format(millis, TIME_PATTERN);
    }

    /** "HH:mm", used for chart axis labels. */
    public static String formatHourMinute(long millis) {
        return format(millis, "HH:mm");
    }

    /** Splits a remaining time into zero-padded {hours, minutes, seconds}. */
    public static String[] toHourMinuteSecond(long millis) {
        long s = Math.max(0, millis / 1000);
        return new String[]{String.format(Locale.US, "%02d", s / 3600), String.format(Locale.US, "%02d", s / 60 % 60), String.format(Locale.US, "%02d", s % 60)};
    }

    /** Reads "yyyy-MM-dd[ HH:mm[:ss]]" (also with '/'), ignoring surrounding spaces. */
    public static long toMillis(String text) {
        if (text == null) return 0;
        text = text.trim();
        for (String p : PARSE_PATTERNS) {
            SimpleDateFormat f = new SimpleDateFormat(p, Locale.getDefault());
            f.setLenient(false);
            ParsePosition pos = new ParsePosition(0);
            Date d = f.parse(text, pos);
            if (d != null && pos.getIndex() == text.length()) return d.getTime();
        }
        return 0;
    }

    public static long parseToMillis(String text) {
        return toMillis(text);
    }

    public static long getTimeMillis(String text) {
        return toMillis(text);
    }
}
