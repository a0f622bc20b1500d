package com.ebensz.shop.net.https;

import android.text.TextUtils;

import com.cyredex.common.utils.SpExUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Auth headers the backend expects on every request, API calls and media streams alike.
 */
public class ResponseHeader {

    public static final String AUTHORIZATION = "Authorization";

    private ResponseHeader() {
    }

    /**
     * The logged-in user's token as "Authorization: Bearer &lt;token&gt;"; empty when logged out.
     */
    public static Map<String, String> header() {
        Map<String, String> headers = new HashMap<>();
        String token = SpExUtils.getToken();
        if (!TextUtils.isEmpty(token)) {
            headers.put(AUTHORIZATION, "Bearer " + token);
        }
        return headers;
    }
}
