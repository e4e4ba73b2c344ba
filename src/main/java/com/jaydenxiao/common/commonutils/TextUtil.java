package com.jaydenxiao.common.commonutils;

/**
 * String checks (same as StringUtils).
 */
public class TextUtil {
    public static boolean isEmpty(CharSequence s) {
        return StringUtils.isEmpty(s);
    }
}
