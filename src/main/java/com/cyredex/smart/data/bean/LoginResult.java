package com.cyredex.smart.data.bean;

/**
 * Answer of the SMS code login: the user id, the API tokens and the IM token.
 */
public class LoginResult {

    private long userId;
    private String token;
    private String refreshToken;
    private String imToken;

    public long getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getImToken() {
        return imToken;
    }

    public void setImToken(String imToken) {
        this.imToken = imToken;
    }
}
