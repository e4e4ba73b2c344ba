package com.jaydenxiao.common.commonutils;

import java.util.Collection;

/**
 * Collection checks (same as CollectionUtils).
 */
public class CollectionUtil {
    public static boolean isEmpty(Collection<?> c) {
        return CollectionUtils.isEmpty(c);
    }
}
