/*
 * Converts between Date and epoch milliseconds for storage, passing null through unchanged both
 * ways.
 */
package com.cyredex.smart.data.im.db;

import java.util.Date;

public class TypeConverters {
    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
