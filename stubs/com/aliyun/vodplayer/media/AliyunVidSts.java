// Stand-in for the Aliyun VOD player SDK (AliyunVodPlayer 3.x, not served by Maven): AliyunVidSts.
package com.aliyun.vodplayer.media;

/**
 * A video id with the temporary (STS) access key, secret and token that open it.
 */
public class AliyunVidSts {

    private String mVid;
    private String mAcId;
    private String mAkSceret;
    private String mSecurityToken;
    private String mTitle;

    public void setVid(String vid) {
        mVid = vid;
    }

    public void setAcId(String acId) {
        mAcId = acId;
    }

    public void setAkSceret(String akSceret) {
        mAkSceret = akSceret;
    }

    public void setSecurityToken(String securityToken) {
        mSecurityToken = securityToken;
    }

    public void setTitle(String title) {
        mTitle = title;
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
     * The source can be opened only with all four parts.
     */
    boolean isComplete() {
        return notEmpty(mVid) && notEmpty(mAcId) && notEmpty(mAkSceret) && notEmpty(mSecurityToken);
    }

    static boolean notEmpty(String s) {
        return s != null && s.length() > 0;
    }
}
