// Stand-in for the Umeng share SDK (not served by Maven): SnsPlatform.
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * A platform as shown on a share board.
 */
public class SnsPlatform {
    public String mShowWord;
    public SHARE_MEDIA mPlatform;
}
