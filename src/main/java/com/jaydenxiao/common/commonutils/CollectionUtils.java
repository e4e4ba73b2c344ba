package com.jaydenxiao.common.commonutils;

import java.util.Collection;

/**
 * Collection checks.
 */
public class CollectionUtils {
    /** True for null or an empty collection. */
    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean isNullOrEmpty(Collection<?> c) {
        return isEmpty(c);
    }
}
