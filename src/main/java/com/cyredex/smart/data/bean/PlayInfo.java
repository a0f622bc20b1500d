package com.cyredex.smart.data.bean;

import android.text.TextUtils;

/**
 * How a lesson video is played. The mode follows from the fields present: video id with STS keys
 * and token (vid + STS), video id with a play auth (auth), or a plain play url (url).
 */
public class PlayInfo {

    private String videoId;
    private String keyId;
    private String keySecret;
    private String token;
    private String playAuth;
    private String playUrl;
    private String cover;
    private String title;

    public String getVideoId() {
        return videoId;
    }

    public String getKeyId() {
        return keyId;
    }

    public String getKeySecret() {
        return keySecret;
    }

    public String getToken() {
        return token;
    }

    public String getPlayAuth() {
        return playAuth;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getCover() {
        return cover;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isVidStsPlayMode() {
        return !TextUtils.isEmpty(videoId) && !TextUtils.isEmpty(keyId)
                && !TextUtils.isEmpty(keySecret) && !TextUtils.isEmpty(token);
    }

    public boolean isAuthPlayMode() {
        return !TextUtils.isEmpty(videoId) && !TextUtils.isEmpty(playAuth);
    }

    public boolean isUrlPlayMode() {
        return !TextUtils.isEmpty(playUrl);
    }

    /**
     * The label of a player quality key, e.g. "SD" gives "高清"; an unknown key is shown as is.
     */
    public static String showLabel(String quality) {
        if (quality == null) {
            return "";
        }
        switch (quality) {
            case "FD":
                return "流畅";
            case "LD":
                return "标清";
            case "SD":
                return "高清";
            case "HD":
                return "超清";
            case "OD":
                return "原画";
            default:
                return quality;
        }
    }
}
