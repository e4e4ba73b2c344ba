package com.jaydenxiao.common.commonutils;

import java.util.Collection;

/**
 * Empty checks for lists and texts.
 */
public class EmptyUtils {
    public static boolean isEmptyList(Collection<?> c) {
        return CollectionUtils.isEmpty(c);
    }

    public static boolean isListEmpty(Collection<?> c) {
        return CollectionUtils.isEmpty(c);
    }

    public static boolean isEmptyText(CharSequence s) {
        return StringUtils.isEmpty(s);
    }

    public static boolean isTextEmpty(CharSequence s) {
        return StringUtils.isEmpty(s);
    }
}
