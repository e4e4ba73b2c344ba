package com.jaydenxiao.common.commonutils;

import java.util.Collection;

/**
 * Collection checks (same as CollectionUtils).
 */
public class ListUtils {
    public static boolean isEmpty(Collection<?> c) {
        return CollectionUtils.isEmpty(c);
    }
}
