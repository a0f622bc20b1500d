// Stand-in for the Aliyun VOD player SDK (AliyunVodPlayer 3.x, not served by Maven): AliyunMediaInfo.
package com.aliyun.vodplayer.media;

import java.util.ArrayList;
import java.util.List;

/**
 * What the player knows of the prepared media: title, duration in ms, cover and the qualities it can
 * switch between.
 */
public class AliyunMediaInfo {

    private String mTitle;
    private int mDuration;
    private String mPostUrl;
    private List<String> mQualities = new ArrayList<>();

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public int getDuration() {
        return mDuration;
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public String getPostUrl() {
        return mPostUrl;
    }

    public void setPostUrl(String postUrl) {
        mPostUrl = postUrl;
    }

    public List<String> getQualities() {
        return mQualities;
    }

    void setQualities(List<String> qualities) {
        mQualities = qualities;
    }
}
