package com.jaydenxiao.common.commonutils;

import java.util.Collection;

/**
 * Empty checks for lists and texts (same as EmptyUtils).
 */
public class CheckUtils {
    public static boolean isListEmpty(Collection<?> c) {
        return CollectionUtils.isEmpty(c);
    }

    public static boolean isTextEmpty(CharSequence s) {
        return StringUtils.isEmpty(s);
    }
}
