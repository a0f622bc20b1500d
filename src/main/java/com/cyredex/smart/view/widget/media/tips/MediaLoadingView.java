/*
 * Buffering indicator whose text shows whatever percentage it is given, centred in a vertical
 * layout.
 */
package com.cyredex.smart.view.widget.media.tips;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.cyredex.smart.databinding.ViewMediaLoadingBinding;

/**
 * Buffering tip over the video: a spinner with the loaded percentage.
 */
public class MediaLoadingView extends LinearLayout {
    private final ViewMediaLoadingBinding mBinding;

    public MediaLoadingView(Context context) {
        this(context, null);
    }

    public MediaLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mBinding = ViewMediaLoadingBinding.inflate(LayoutInflater.from(context), this);
    }

    /**
     * @param percent 0-100
     */
    public void updateLoadingPercent(int percent) {
        // No clamping is done; 45 shows as "45%", and out-of-range values are shown as they are.
        mBinding.viewMediaLoadingProgress.setText(percent + "%");
    }
}
