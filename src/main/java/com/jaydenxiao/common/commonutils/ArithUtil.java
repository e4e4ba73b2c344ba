package com.jaydenxiao.common.commonutils;

/**
 * Exact decimal arithmetic on number strings (see NumberUtils).
 */
public class ArithUtil {
    public static String divide(String a, String b) {
        return NumberUtils.divide(a, b);
    }

    public static String subtract(String a, String b) {
        return NumberUtils.subtract(a, b);
    }
}
