package com.jaydenxiao.common.commonutils;

/**
 * Exact decimal subtraction on number strings (see NumberUtils).
 */
public class DecimalUtils {
    public static String subtract(String a, String b) {
        return NumberUtils.subtract(a, b);
    }
}
