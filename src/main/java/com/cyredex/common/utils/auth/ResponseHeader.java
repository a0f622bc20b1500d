package com.cyredex.common.utils.auth;

import android.text.TextUtils;

import com.cyredex.common.utils.SpExUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Request headers for media fetched from the backend by a player.
 */
public class ResponseHeader {

    private ResponseHeader() {
    }

    /**
     * Headers for playing speech answer audio: the logged-in user's token as a bearer
     * Authorization header, or none when logged out.
     */
    public static Map<String, String> getSpeechPlayHeaders() {
        Map<String, String> headers = new HashMap<>();
        String token = SpExUtils.getToken();
        if (!TextUtils.isEmpty(token)) {
            headers.put("Authorization", "Bearer " + token);
        }
        return headers;
    }
}
