package com.cyredex.smart.module.third;

/**
 * The data a page sends with a JS bridge call: which page asks, and the refresh token when it
 * renews its authorization.
 */
public class JSbridgeData {
    private String type;
    private String authRefreshToken;

    public String getType() {
        return type;
    }

    public String getAuthRefreshToken() {
        return authRefreshToken;
    }
}
