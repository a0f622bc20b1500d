package com.cyredex.smart.utils;

import com.cyredex.common.utils.EmptyUtils;

/**
 * Null-safe object checks.
 */
public class ObjectUtil {

    private ObjectUtil() {
    }

    /** True for null, an empty string, collection, map or array. */
    public static boolean isEmpty(Object obj) {
        return EmptyUtils.isEmpty(obj);
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }

    /** Null-safe equals: two nulls are equal. */
    public static boolean equals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
