// Stand-in for the Umeng share SDK (not served by Maven): ShareAction.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * A share request. Nothing is ever shared: the listener hears onStart, then onError when the
 * platform's app is not installed, else onCancel.
 */
public class ShareAction {
    private final Activity mActivity;
    private UMWeb mWeb;
    private SHARE_MEDIA mPlatform;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        mWeb = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public void share() {
        if (mListener == null || mPlatform == null) {
            return;
        }
        final boolean installed = UMShareAPI.isInstalled(mActivity, mPlatform);
        new Handler(Looper.getMainLooper()).post(() -> {
            mListener.onStart(mPlatform);
            if (installed) {
                mListener.onCancel(mPlatform);
            } else {
                mListener.onError(mPlatform, new IllegalStateException(mPlatform + " is not installed"));
            }
        });
    }
}
