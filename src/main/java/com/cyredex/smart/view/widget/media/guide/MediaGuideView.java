package com.cyredex.smart.view.widget.media.guide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.cyredex.smart.databinding.ViewMediaGuideBinding;

/**
 * Overlay that explains the player gestures (brightness, progress, volume). It shows only in
 * full screen and goes away for good once tapped.
 */
public class MediaGuideView extends FrameLayout {
    private boolean mDismissed;

    public MediaGuideView(Context context) {
        this(context, null);
    }

    public MediaGuideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewMediaGuideBinding.inflate(LayoutInflater.from(context), this, true);
        setOnClickListener(v -> {
            mDismissed = true;
            setVisibility(GONE);
        });
        setVisibility(GONE);
    }

    /**
     * @param mode 0 small screen, 1 full screen
     */
    public void setScreenMode(int mode) {
        setVisibility(mode == 1 && !mDismissed ? VISIBLE : GONE);
    }
}
