package com.cyredex.smart.utils;

import java.util.Collection;

/**
 * Emptiness checks for collections.
 */
public class Empty {

    private Empty() {
    }

    /** True for null or an empty collection. */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
