package com.jaydenxiao.common.commonutils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time formatting and recency checks.
 */
public class TimeUtil {
    public static final String HOUR_MINUTE_PATTERN = "HH:mm";
    /** How far back a time still counts as recent. */
    public static final long RECENT_MILLIS = 24L * 60 * 60 * 1000;

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** True when the time ("yyyy-MM-dd HH:mm[:ss]") lies within the last 24 hours. */
    public static boolean isRecentTime(String time) {
        long t = DateUtils.toMillis(time);
        return t != 0 && System.currentTimeMillis() - t <= RECENT_MILLIS;
    }
}
