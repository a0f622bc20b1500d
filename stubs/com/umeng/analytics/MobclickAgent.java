// Stand-in for the Umeng analytics SDK (no cloud here): MobclickAgent.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

/**
 * Page and event statistics; without the Umeng cloud nothing is reported.
 */
public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
    }
}
