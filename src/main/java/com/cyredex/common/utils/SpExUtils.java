package com.cyredex.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored flags and tokens: first run, login state, tokens, user and baby info, the
 * current device, player and update-dialog settings. Reads and writes the application's
 * SharedPreferences, so {@link RxRetrofitApp#init} must have run.
 */
public class SpExUtils {

    private static final String SP_NAME = "sp_ex";

    private static final String KEY_FIRST_IN = "first_in";
    private static final String KEY_LOGIN = "login";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_REFRESH_TOKEN = "refresh_token";
    private static final String KEY_RONG_TOKEN = "rong_token";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USER_NUMBER = "user_number";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_IMAGE_VIEW_KEY = "image_view_key";
    private static final String KEY_BABY_BIRTHDAY = "baby_birthday";
    private static final String KEY_BABY_SEX = "baby_sex";
    private static final String KEY_CURRENT_DEVICE_ID = "current_device_id";
    private static final String KEY_PLAY_MODE = "play_mode";
    private static final String KEY_LAST_APP_VERSION = "last_app_version";
    private static final String KEY_LAST_SHOW_TIME = "last_show_time";
    private static final String KEY_NOTIFICATION_SHOW = "notification_show";
    private static final String KEY_ZI_YUE_XING_CATEGORY_ID = "zi_yue_xing_category_id";

    /** A non-forced update dialog is offered at most once in this period. */
    public static final long UPDATE_SHOW_INTERVAL = 24 * 60 * 60 * 1000L;

    private SpExUtils() {
    }

    private static SharedPreferences sp() {
        return RxRetrofitApp.getApplication().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    // ---- first run and login ----

    /** True until the guide has been left once. */
    public static boolean isFirstIn() {
        return sp().getBoolean(KEY_FIRST_IN, true);
    }

    public static void firstIn(boolean firstIn) {
        sp().edit().putBoolean(KEY_FIRST_IN, firstIn).apply();
    }

    public static boolean isLogin() {
        return sp().getBoolean(KEY_LOGIN, false);
    }

    public static void login(boolean login) {
        sp().edit().putBoolean(KEY_LOGIN, login).apply();
    }

    // ---- tokens ----

    public static String getToken() {
        return sp().getString(KEY_TOKEN, "");
    }

    public static void saveToken(String token) {
        sp().edit().putString(KEY_TOKEN, token).apply();
    }

    public static void saveRefreshToken(String refreshToken) {
        sp().edit().putString(KEY_REFRESH_TOKEN, refreshToken).apply();
    }

    public static String getRongToken() {
        return sp().getString(KEY_RONG_TOKEN, "");
    }

    public static void setRongToken(String rongToken) {
        sp().edit().putString(KEY_RONG_TOKEN, rongToken).apply();
    }

    // ---- user ----

    /** @return the logged-in user's id, 0 when none is stored */
    public static long getUserId() {
        return sp().getLong(KEY_USER_ID, 0);
    }

    public static void saveUserId(long userId) {
        sp().edit().putLong(KEY_USER_ID, userId).apply();
    }

    /** The phone number as typed at login, spaces included. */
    public static String getUserNumber() {
        return sp().getString(KEY_USER_NUMBER, "");
    }

    public static void setUserNumber(String number) {
        sp().edit().putString(KEY_USER_NUMBER, number).apply();
    }

    /** @return the nickname, or defaultName when none is stored or it is empty */
    public static String getUserName(String defaultName) {
        String name = sp().getString(KEY_USER_NAME, "");
        return name == null || name.isEmpty() ? defaultName : name;
    }

    public static void setUserName(String name) {
        sp().edit().putString(KEY_USER_NAME, name).apply();
    }

    /** Changes whenever the user's head image changes; image loaders use it as a cache key. */
    public static String getImageViewKey() {
        return sp().getString(KEY_IMAGE_VIEW_KEY, "");
    }

    public static void setImageViewKey(String key) {
        sp().edit().putString(KEY_IMAGE_VIEW_KEY, key).apply();
    }

    /** @return the baby's birthday in epoch milliseconds, 0 when not set */
    public static long getBabyBirthday() {
        return sp().getLong(KEY_BABY_BIRTHDAY, 0);
    }

    public static void setBabyBirthday(long birthday) {
        sp().edit().putLong(KEY_BABY_BIRTHDAY, birthday).apply();
    }

    /** @return 1 boy, 2 girl, 0 not set */
    public static int getBabySex() {
        return sp().getInt(KEY_BABY_SEX, 0);
    }

    public static void setBabySex(int sex) {
        sp().edit().putInt(KEY_BABY_SEX, sex).apply();
    }

    // ---- device ----

    /** @return the current device's id, 0 when no device is chosen */
    public static long getCurrentDeviceId() {
        return sp().getLong(KEY_CURRENT_DEVICE_ID, 0);
    }

    public static void saveCurrentDeviceId(long deviceId) {
        sp().edit().putLong(KEY_CURRENT_DEVICE_ID, deviceId).apply();
    }

    // ---- player, home, notifications ----

    /** @return the phone player's play mode value, 1 (list loop, the player's start mode) by default */
    public static int getPlayMode() {
        return sp().getInt(KEY_PLAY_MODE, 1);
    }

    public static void setPlayMode(int mode) {
        sp().edit().putInt(KEY_PLAY_MODE, mode).apply();
    }

    public static long getZiYueXingCategoryId() {
        return sp().getLong(KEY_ZI_YUE_XING_CATEGORY_ID, 0);
    }

    public static void setZiYueXingCategoryId(long categoryId) {
        sp().edit().putLong(KEY_ZI_YUE_XING_CATEGORY_ID, categoryId).apply();
    }

    /** True until the notification-permission hint has been shown once. */
    public static boolean isNotificationShow() {
        return sp().getBoolean(KEY_NOTIFICATION_SHOW, true);
    }

    public static void setNotificationShow(boolean show) {
        sp().edit().putBoolean(KEY_NOTIFICATION_SHOW, show).apply();
    }

    // ---- app update ----

    /** @return the newest version code the server has announced, 0 when none */
    public static int getLastAppVersion() {
        return sp().getInt(KEY_LAST_APP_VERSION, 0);
    }

    public static void setLastAppVersion(int versionCode) {
        sp().edit().putInt(KEY_LAST_APP_VERSION, versionCode).apply();
    }

    /** Remembers when a non-forced update dialog was dismissed. */
    public static void setLastShowTime(long time) {
        sp().edit().putLong(KEY_LAST_SHOW_TIME, time).apply();
    }

    /**
     * Whether a non-forced update dialog may be shown at {@code now}: true when it was never
     * dismissed or at least {@link #UPDATE_SHOW_INTERVAL} has passed since.
     */
    public static boolean isShow(long now) {
        long last = sp().getLong(KEY_LAST_SHOW_TIME, 0);
        return last == 0 || now - last >= UPDATE_SHOW_INTERVAL;
    }
}
