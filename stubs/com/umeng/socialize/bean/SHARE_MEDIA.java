// Stand-in for the Umeng share SDK (not served by Maven): SHARE_MEDIA.
package com.umeng.socialize.bean;

import com.umeng.socialize.shareboard.SnsPlatform;

/**
 * Share platforms: the name shown for each, and the package of its app (null: no app needed).
 */
public enum SHARE_MEDIA {
    WEIXIN("微信", "com.tencent.mm"),
    WEIXIN_CIRCLE("微信朋友圈", "com.tencent.mm"),
    MORE("更多", null),
    SMS("短信", null),
    EMAIL("邮件", null),
    FLICKR("Flickr", "com.yahoo.mobile.client.android.flickr"),
    FOURSQUARE("Foursquare", "com.joelapenna.foursquared"),
    TUMBLR("Tumblr", "com.tumblr"),
    POCKET("Pocket", "com.ideashower.readitlater.pro"),
    PINTEREST("Pinterest", "com.pinterest"),
    INSTAGRAM("Instagram", "com.instagram.android"),
    GOOGLEPLUS("Google+", "com.google.android.apps.plus"),
    YNOTE("有道云笔记", "com.youdao.note"),
    EVERNOTE("印象笔记", "com.evernote");

    private final String mShowWord;
    private final String mPackageName;

    SHARE_MEDIA(String showWord, String packageName) {
        mShowWord = showWord;
        mPackageName = packageName;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public SnsPlatform toSnsPlatform() {
        SnsPlatform platform = new SnsPlatform();
        platform.mShowWord = mShowWord;
        platform.mPlatform = this;
        return platform;
    }
}
