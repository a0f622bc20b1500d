// Stand-in for AllenVersionChecker 2.x (not served by Maven): UIData.
package com.allenliu.versionchecklib.v2.builder;

/**
 * What the update dialog shows, and the APK's URL.
 */
public class UIData {
    private String mTitle;
    private String mContent;
    private String mDownloadUrl;

    public static UIData create() {
        return new UIData();
    }

    public String getTitle() {
        return mTitle;
    }

    public UIData setTitle(String title) {
        mTitle = title;
        return this;
    }

    public String getContent() {
        return mContent;
    }

    public UIData setContent(String content) {
        mContent = content;
        return this;
    }

    public String getDownloadUrl() {
        return mDownloadUrl;
    }

    public UIData setDownloadUrl(String downloadUrl) {
        mDownloadUrl = downloadUrl;
        return this;
    }
}
