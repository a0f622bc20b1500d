// Stand-in for the Umeng share SDK (not served by Maven): UMImage.
package com.umeng.socialize.media;

import android.content.Context;

/**
 * An image to share, by URL.
 */
public class UMImage {
    private final String mUrl;

    public UMImage(Context context, String url) {
        mUrl = url;
    }

    public String toUrl() {
        return mUrl;
    }
}
