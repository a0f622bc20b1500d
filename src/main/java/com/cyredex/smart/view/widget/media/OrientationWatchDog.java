package com.cyredex.smart.view.widget.media;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * Follows how the device is held (portrait or landscape) from its orientation sensor while it
 * exists; {@link #destroy()} stops listening.
 */
public class OrientationWatchDog {
    private OrientationEventListener mListener;
    private boolean mLandscape;

    public OrientationWatchDog(Context context) {
        mListener = new OrientationEventListener(context.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (orientation == ORIENTATION_UNKNOWN) {
                    return;
                }
                // Within 30 degrees of upright or upside down counts as portrait.
                mLandscape = !(orientation < 30 || orientation > 330 || (orientation > 150 && orientation < 210));
            }
        };
        if (mListener.canDetectOrientation()) {
            mListener.enable();
        }
    }

    public void destroy() {
        if (mListener != null) {
            mListener.disable();
            mListener = null;
        }
    }
}
