package com.cyredex.smart.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money units.
 */
public class UnitUtil {

    private UnitUtil() {
    }

    /** Fen (1/100 yuan) to yuan with two decimals: 1990 gives "19.90". */
    public static String RMBFen2Yuan(long fen) {
        return BigDecimal.valueOf(fen).movePointLeft(2).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
