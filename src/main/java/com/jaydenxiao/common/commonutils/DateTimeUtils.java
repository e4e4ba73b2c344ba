package com.jaydenxiao.common.commonutils;

import java.util.Date;

/**
 * Date formatting with the common patterns.
 */
public class DateTimeUtils {
    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String TIME_FORMAT = "HH:mm";

    public static String formatDate(Date date, String pattern) {
        return TimeUtil.formatDate(date, pattern);
    }
}
