package com.sytevio.yydj.common_utils.utils;

/**
 * Like and comment counts of videos, shortened the way CountFormatter does it (1500 -> "1.5k").
 */
public class NumberFormatUtils {

    /**
     * A null count shows as "0".
     */
    public static String formatCount(Integer count) {
        return CountFormatter.formatCount(count == null ? 0 : count);
    }
}
