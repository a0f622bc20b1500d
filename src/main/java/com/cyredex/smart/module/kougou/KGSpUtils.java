package com.cyredex.smart.module.kougou;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.cyredex.common.utils.RxRetrofitApp;
import com.cyredex.common.utils.SpExUtils;
import com.cyredex.smart.data.persistence.DataSource;
import com.cyredex.smart.data.persistence.device.DeviceInfo;

/**
 * The Kugou account saved on the phone: user id, token, when the token was saved and for which
 * device. The Kugou product type comes from the current device.
 */
public class KGSpUtils {

    private static final String SP_NAME = "sp_kugou";

    private static final String KEY_USER_ID = "kg_user_id";
    private static final String KEY_TOKEN = "kg_token";
    private static final String KEY_TOKEN_TIME = "kg_token_time";
    private static final String KEY_DEVICE_ID = "kg_device_id";

    private KGSpUtils() {
    }

    private static SharedPreferences sp() {
        return RxRetrofitApp.getApplication().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Saves the account for the current device. An empty token clears the saved time, so a
     * cleared account never counts as logged in.
     */
    public static void saveUserInfo(String userId, String token) {
        sp().edit()
                .putString(KEY_USER_ID, userId)
                .putString(KEY_TOKEN, token)
                .putLong(KEY_TOKEN_TIME, TextUtils.isEmpty(token) ? 0 : System.currentTimeMillis())
                .putLong(KEY_DEVICE_ID, SpExUtils.getCurrentDeviceId())
                .apply();
    }

    public static String getUserId() {
        return sp().getString(KEY_USER_ID, "");
    }

    public static String getUserToken() {
        return sp().getString(KEY_TOKEN, "");
    }

    /**
     * @return when the token was saved (ms), 0 when none is saved
     */
    public static long getTokenTime() {
        return sp().getLong(KEY_TOKEN_TIME, 0);
    }

    /**
     * @return the device the token was saved for, 0 when none
     */
    public static long getKGDeviceId() {
        return sp().getLong(KEY_DEVICE_ID, 0);
    }

    /**
     * The current device's Kugou product type ({@link DeviceInfo.DEVICE_KG_TYPE}); 0 when there is
     * no current device or it may not use Kugou.
     */
    public static int getType() {
        DeviceInfo deviceInfo = DataSource.provideDeviceInfoDataSource().getDeviceInfo(SpExUtils.getCurrentDeviceId());
        return deviceInfo == null ? 0 : deviceInfo.kugouIotType;
    }
}
