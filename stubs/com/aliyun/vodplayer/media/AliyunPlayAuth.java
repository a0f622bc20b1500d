// Stand-in for the Aliyun VOD player SDK (AliyunVodPlayer 3.x, not served by Maven): AliyunPlayAuth.
package com.aliyun.vodplayer.media;

/**
 * A video id with the play auth the backend issued for it. Built with {@link AliyunPlayAuthBuilder}.
 */
public class AliyunPlayAuth {

    private final String mVid;
    private final String mPlayAuth;
    private final String mTitle;

    private AliyunPlayAuth(AliyunPlayAuthBuilder builder) {
        mVid = builder.mVid;
        mPlayAuth = builder.mPlayAuth;
        mTitle = builder.mTitle;
    }

    /**
     * True when the quality must not be switched; no quality is forced on this source.
     */
    public boolean isForceQuality() {
        return false;
    }

    String getVid() {
        return mVid;
    }

    String getTitle() {
        return mTitle;
    }

    /**
     * The source can be opened only with both the video id and the play auth.
     */
    boolean isComplete() {
        return AliyunVidSts.notEmpty(mVid) && AliyunVidSts.notEmpty(mPlayAuth);
    }

    public static class AliyunPlayAuthBuilder {
        private String mVid;
        private String mPlayAuth;
        private String mTitle;

        public void setVid(String vid) {
            mVid = vid;
        }

        public void setPlayAuth(String playAuth) {
            mPlayAuth = playAuth;
        }

        public void setTitle(String title) {
            mTitle = title;
        }

        public AliyunPlayAuth build() {
            return new AliyunPlayAuth(this);
        }
    }
}
