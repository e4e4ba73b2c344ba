package com.jaydenxiao.common.commonutils;

/**
 * Exact decimal division on number strings (see NumberUtils).
 */
public class BigDecimalUtil {
    public static String divide(String a, String b) {
        return NumberUtils.divide(a, b);
    }
}
