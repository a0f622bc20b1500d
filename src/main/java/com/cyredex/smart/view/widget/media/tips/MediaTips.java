/*
 * Holds the loading tip and the mobile-data tip from its binding, and shows at most one of them at
 * a time. Each show method hides the other child before making its own and the whole layer
 * visible. hideAll clears both and the layer.
 */
package com.cyredex.smart.view.widget.media.tips;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.cyredex.smart.databinding.ViewMediaTipsBinding;

/**
 * Tip layer of the video player: the buffering tip and the mobile-data tip, one at a time.
 */
public class MediaTips extends FrameLayout {
    private final ViewMediaTipsBinding mBinding;
    private OnTipClickListener mOnTipClickListener;

    public MediaTips(Context context) {
        this(context, null);
    }

    public MediaTips(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaTips(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = ViewMediaTipsBinding.inflate(LayoutInflater.from(context), this);
        // The net-change child's continue button is forwarded to the listener read at tap time, so
        // the listener may be set after construction.
        mBinding.viewMediaTipsNetChange.setOnContinueListener(v -> {
            if (mOnTipClickListener != null) {
                mOnTipClickListener.onContinuePlay();
            }
        });
        // Starts fully hidden, with neither tip shown.
        hideAll();
    }

    public void setOnTipClickListener(OnTipClickListener listener) {
        mOnTipClickListener = listener;
    }

    /** Shows the buffering tip from 0%. */
    public void showBufferLoadingTipView() {
        mBinding.viewMediaTipsNetChange.setVisibility(GONE);
        // Resets to 0 so a percentage left from an earlier buffering is never shown.
        mBinding.viewMediaTipsLoading.updateLoadingPercent(0);
        mBinding.viewMediaTipsLoading.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
    }

    /** Updates the buffering tip's percentage, 0-100. */
    public void updateLoadingPercent(int percent) {
        mBinding.viewMediaTipsLoading.updateLoadingPercent(percent);
    }

    /** Hides the buffering tip. */
    public void hideNetLoadingTipView() {
        // Only the child is hidden; the layer itself stays visible, and a net-change tip that is
        // already hidden stays hidden.
        mBinding.viewMediaTipsLoading.setVisibility(GONE);
    }

    /** Shows the mobile-data tip, which waits for "continue". */
    public void showNetChangeTipView() {
        mBinding.viewMediaTipsLoading.setVisibility(GONE);
        mBinding.viewMediaTipsNetChange.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
    }

    public void hideAll() {
        mBinding.viewMediaTipsLoading.setVisibility(GONE);
        mBinding.viewMediaTipsNetChange.setVisibility(GONE);
        setVisibility(GONE);
    }

    /**
     * Of these four callbacks, this class calls only onContinuePlay.
     */
    public interface OnTipClickListener {
        void onRetryPlay();

        void onContinuePlay();

        void onStopPlay();

        void onReplay();
    }
}
