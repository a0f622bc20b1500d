// Stand-in for TakePhoto 4.x (not served by Maven): TContextWrap.
package org.devio.takephoto.model;

import android.app.Activity;

/**
 * The activity TakePhoto works for.
 */
public class TContextWrap {
    private final Activity mActivity;

    private TContextWrap(Activity activity) {
        mActivity = activity;
    }

    public static TContextWrap of(Activity activity) {
        return new TContextWrap(activity);
    }

    public Activity getActivity() {
        return mActivity;
    }
}
