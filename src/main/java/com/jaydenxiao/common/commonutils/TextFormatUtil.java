package com.jaydenxiao.common.commonutils;

/**
 * Shortens "yyyy-MM-dd HH:mm[:ss]" times to "MM-dd HH:mm"; other texts come back unchanged.
 */
public class TextFormatUtil {
    public static String format(String text) {
        if (text != null && text.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}(:\\d{2})?.*")) {
            return text.substring(5, 16);
        }
        return text;
    }
}
