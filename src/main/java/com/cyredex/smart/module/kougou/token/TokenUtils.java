/*
 * Keeps the music SDK's stored login fresh and registers the app with that SDK. registerWithAppID
 * first runs checkTokenUpdate, which may clear the stored user info and call loginWithToken. The
 * success callback of loginWithToken saves the returned user id and token, and registerWithAppID
 * then registers with one of two credential pairs. Freshness rests on the stored token time and on
 * the stored device id matching the current one.
 */
package com.cyredex.smart.module.kougou.token;

import android.content.Context;
import android.util.Log;

import com.ebensz.shop.net.utils.LongLog;
import com.kugou.kgmusicsdk.IKGMusicHttpResp;
import com.kugou.kgmusicsdk.KGMusicSDK;
import com.cyredex.common.utils.SpExUtils;
import com.cyredex.smart.module.kougou.KGSpUtils;
import com.cyredex.smart.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenUtils {
    private static String TAG = ToastUtils.class.getSimpleName();

    public static final String APP_ID = "YOUR_KUGOU_APP_ID";
    public static final String APP_KEY = "YOUR_KUGOU_APP_KEY";
    private static final String IOT_APPID = "YOUR_KUGOU_APP_ID";
    private static final String IOT_APPKEY = "YOUR_KUGOU_APP_KEY";

    private static final String YX_APPID = "YOUR_KUGOU_YX_APP_ID";
    private static final String YX_APPKEY = "YOUR_KUGOU_YX_APP_KEY";

    //token过期时间7天
    private static long expired = 7 * 24 * 3600 * 1000;

    public static boolean isNeedLogin() {
        long tokenTime = KGSpUtils.getTokenTime();
        long now = System.currentTimeMillis();
        // Returns true only for a positive stored time under seven days old with matching device
        // ids; a token saved eight days ago gives 691,200,000 ms, which is not below 604,800,000,
        // so the result is false.
        boolean time = (tokenTime > 0) && ((now - tokenTime) < expired);
        return (KGSpUtils.getKGDeviceId() == SpExUtils.getCurrentDeviceId()) && time;
    }

    private static void checkTokenUpdate() {
        // a device change always forces a re-login
        boolean isUpdate = true;
        if (KGSpUtils.getKGDeviceId() == SpExUtils.getCurrentDeviceId()) {
            long tokenTime = KGSpUtils.getTokenTime();
            long now = System.currentTimeMillis();
            // The refresh is skipped when the stored time is at least the expiry span or at most
            // six days (518,400,000 ms) old; a token five days old gives 432,000,000 ms and is
            // kept.
            if (tokenTime >= expired || (now - tokenTime) <= (expired - 24 * 3600 * 1000))
                isUpdate = false;
        }
        if (isUpdate) {
            //清空token
            KGSpUtils.saveUserInfo("", "");
            loginWithToken();
        }
    }

    private static void loginWithToken() {
        String id = KGSpUtils.getUserId();
        String token = KGSpUtils.getUserToken();
        KGMusicSDK.sharedInstance().loginWithToken(id, token, new IKGMusicHttpResp() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                LongLog.d(TAG, "loginWithToken onSuccess: " + jsonObject);
                try {
                    // A missing key throws before saveUserInfo runs, so the stored values stay as
                    // they were.
                    KGSpUtils.saveUserInfo(jsonObject.getJSONObject("data").getString("userid"), jsonObject.getJSONObject("data").getString("token"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String s) {
                Log.d(TAG, "onFail: " + s);
            }
        });
    }

    public static void registerWithAppID(Context context) {
        checkTokenUpdate();
        // Type 5 uses the YX pair and every other type uses APP_ID and APP_KEY; the current device
        // id is sent as a string.
        if (KGSpUtils.getType() == 5) {
            KGMusicSDK.sharedInstance().registerWithAppID(YX_APPID, YX_APPKEY, String.valueOf(SpExUtils.getCurrentDeviceId()), KGSpUtils.getUserId(), KGSpUtils.getUserToken());
        } else {
            KGMusicSDK.sharedInstance().registerWithAppID(APP_ID, APP_KEY, String.valueOf(SpExUtils.getCurrentDeviceId()), KGSpUtils.getUserId(), KGSpUtils.getUserToken());
        }
    }
}
