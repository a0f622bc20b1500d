package com.cyredex.smart.utils;

import java.util.regex.Pattern;

/**
 * Phone number rules.
 */
public class NumberUtil {

    /** Mainland mobile numbers: 11 digits, "1" then 3 to 9. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private NumberUtil() {
    }

    /** True for a mainland mobile number without spaces, e.g. "13812345678". */
    public static boolean isNumberValid(String number) {
        return number != null && MOBILE.matcher(number).matches();
    }
}
