package com.cyredex.smart.utils.umeng;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's custom analytics events, reported through MobclickAgent.
 */
public class UmengAgent {

    public static final String EVENT_USER_REGISTER_SHOW = "user_register_show";
    public static final String EVENT_USER_REGISTER_SUCCESS = "user_register_success";
    public static final String EVENT_ALBUM_PAY_SHOW = "album_pay_show";
    public static final String EVENT_ALBUM_PAY_SUCCESS = "album_pay_success";
    public static final String EVENT_PLATE_TODAY_ENTER = "plate_today_enter";

    private UmengAgent() {
    }

    /** The login screen was shown. */
    public static void reportUserRegisterShow(Context context) {
        MobclickAgent.onEvent(context, EVENT_USER_REGISTER_SHOW);
    }

    /** A login (or first registration) succeeded. */
    public static void reportUserRegisterSuccess(Context context) {
        MobclickAgent.onEvent(context, EVENT_USER_REGISTER_SUCCESS);
    }

    /** The purchase bar of a paid album was shown. */
    public static void reportAlbumPayShow(Context context, String albumId) {
        MobclickAgent.onEvent(context, EVENT_ALBUM_PAY_SHOW, single("albumId", albumId));
    }

    /** An album was paid for. */
    public static void reportAlbumPaySuccess(Context context, String albumId) {
        MobclickAgent.onEvent(context, EVENT_ALBUM_PAY_SUCCESS, single("albumId", albumId));
    }

    /** A track of the "daily listen" plate was played. */
    public static void reportPlateTodayEnter(Context context, long musicId) {
        MobclickAgent.onEvent(context, EVENT_PLATE_TODAY_ENTER, single("musicId", String.valueOf(musicId)));
    }

    private static Map<String, String> single(String key, String value) {
        Map<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
