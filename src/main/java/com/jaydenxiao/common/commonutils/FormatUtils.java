package com.jaydenxiao.common.commonutils;

/**
 * Display formats.
 */
public class FormatUtils {
    /** Masks the middle of an 11-digit mobile number, e.g. 138****5678; other texts unchanged. */
    public static String formatMobile(String mobile) {
        if (mobile == null || !mobile.matches("\\d{11}")) return mobile;
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }
}
