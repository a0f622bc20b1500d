// Stand-in for the Kugou music SDK (not served by Maven). A plain stand-in: its account calls are
// answered by the app backend stand-in ("kugou/verifyCode", "kugou/login") at the app's base URL.
package com.kugou.kgmusicsdk;

import android.os.Handler;
import android.os.Looper;

import com.cyredex.common.utils.RxRetrofitApp;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Kugou account service: verify codes, log-in by phone and code, log-in by saved token. Each
 * request runs off the main thread; its answer comes back on the main thread.
 */
public class KGMusicSDK {

    private static KGMusicSDK sInstance;

    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "kgmusicsdk");
        thread.setDaemon(true);
        return thread;
    });

    private String mAppId;
    private String mDeviceId;

    private KGMusicSDK() {
    }

    public static synchronized KGMusicSDK sharedInstance() {
        if (sInstance == null) {
            sInstance = new KGMusicSDK();
        }
        return sInstance;
    }

    /**
     * Registers the app and device; the user id and token are those saved from the last log-in.
     */
    public void registerWithAppID(String appId, String appKey, String deviceId, String userId, String token) {
        mAppId = appId;
        mDeviceId = deviceId;
    }

    public void requestVerifyCode(String mobile, IKGMusicHttpResp resp) {
        post("kugou/verifyCode", params("mobile", mobile), resp);
    }

    /**
     * Logs in with the phone and the code sent to it; data holds userid and token.
     */
    public void loginWithMobile(String mobile, String code, boolean autoRegister, IKGMusicHttpResp resp) {
        post("kugou/login", params("mobile", mobile, "code", code), resp);
    }

    /**
     * As {@link #loginWithMobile}, for the account userId among those of the phone.
     */
    public void loginWithMobileSupportMulti(String mobile, String code, String userId, IKGMusicHttpResp resp) {
        post("kugou/login", params("mobile", mobile, "code", code, "userid", userId), resp);
    }

    /**
     * Logs in again with a saved token; data holds userid and token.
     */
    public void loginWithToken(String userId, String token, IKGMusicHttpResp resp) {
        post("kugou/login", params("userid", userId, "token", token), resp);
    }

    private JSONObject params(String... keyValues) {
        JSONObject body = new JSONObject();
        try {
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                body.put(keyValues[i], keyValues[i + 1]);
            }
            body.put("appId", mAppId);
            body.put("deviceId", mDeviceId);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return body;
    }

    /**
     * Posts the body to the backend and turns its answer {"code","msg","data"} into the SDK's
     * {"status","error_code","data"}: code "200" is status 1.
     */
    private void post(String path, JSONObject body, IKGMusicHttpResp resp) {
        mExecutor.execute(() -> {
            try {
                JSONObject answer = new JSONObject(request(RxRetrofitApp.getBaseUrl() + path, body.toString()));
                String code = answer.optString("code");
                JSONObject out = new JSONObject();
                out.put("status", "200".equals(code) ? 1 : 0);
                out.put("error_code", "200".equals(code) ? 0 : parseCode(code));
                out.put("error_msg", answer.optString("msg"));
                JSONObject data = answer.optJSONObject("data");
                out.put("data", data == null ? new JSONObject() : data);
                new Handler(Looper.getMainLooper()).post(() -> resp.onSuccess(out));
            } catch (IOException | JSONException e) {
                new Handler(Looper.getMainLooper()).post(() -> resp.onFail(String.valueOf(e.getMessage())));
            }
        });
    }

    private static int parseCode(String code) {
        try {
            return Integer.parseInt(code);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String request(String url, String json) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    bytes.write(buffer, 0, n);
                }
                return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }
}
