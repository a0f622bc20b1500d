package com.cyredex.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Formatting of counts, prices and phone numbers, and the app's own version.
 */
public class CommonUtils {

    private CommonUtils() {
    }

    /** {@link #getFormatNum(long, int)} with one decimal. */
    public static String getFormatNum(long num) {
        return getFormatNum(num, 1);
    }

    /**
     * A play count for display: below 10000 as is, then in 万 (10^4) or 亿 (10^8) with at most
     * {@code decimals} decimals, rounded down and without trailing zeros. 12345 gives "1.2万".
     */
    public static String getFormatNum(long num, int decimals) {
        if (num < 10000) {
            return String.valueOf(num);
        }
        long unit = num < 100000000L ? 10000L : 100000000L;
        String suffix = unit == 10000L ? "万" : "亿";
        BigDecimal value = BigDecimal.valueOf(num)
                .divide(BigDecimal.valueOf(unit), Math.max(decimals, 0), RoundingMode.DOWN)
                .stripTrailingZeros();
        return value.toPlainString() + suffix;
    }

    /**
     * A price held in fen (1/100 yuan), in yuan with two decimals, put into the format string
     * resource {@code formatRes}. 990 with "%s" gives "9.90".
     */
    public static String formatPrice(long fen, int formatRes) {
        String yuan = BigDecimal.valueOf(fen).movePointLeft(2).setScale(2, RoundingMode.HALF_UP).toPlainString();
        return RxRetrofitApp.getApplication().getString(formatRes, yuan);
    }

    /**
     * Hides digits four to seven of a phone number and keeps any spaces: "138 1234 5678" gives
     * "138 **** 5678", "13812345678" gives "138****5678". Null gives "".
     */
    public static String getDisplayNumber(String number) {
        if (number == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(number.length());
        int digit = 0;
        for (int i = 0; i < number.length(); i++) {
            char c = number.charAt(i);
            if (Character.isDigit(c)) {
                sb.append(digit >= 3 && digit < 7 ? '*' : c);
                digit++;
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /** @return this app's versionCode, 0 when the package cannot be read */
    public static int getAppVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /** @return this app's versionName, "" when the package cannot be read */
    public static String getAppVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
