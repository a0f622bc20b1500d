/*
 * Error row for a list that failed to load its next page. It sets its texts from resources, and
 * taps on the refresh button, the refresh icon or the button layout root all go through one shared
 * handler to the listener.
 */
package com.cyredex.smart.view.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.cyredex.smart.R;
import com.cyredex.smart.databinding.ViewErrorAdapterBinding;

/**
 * Error row shown at the end of a list whose next page failed to load: an icon, a message and a
 * refresh button that asks the listener to retry.
 */
public class AdapterErrorView extends LinearLayout {
    private final ViewErrorAdapterBinding mBinding;
    /**
     * May stay null; taps are then ignored.
     */
    private OnErrorClickListener mOnErrorClickListener;

    public AdapterErrorView(Context context) {
        this(context, null);
    }

    public AdapterErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdapterErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mBinding = ViewErrorAdapterBinding.inflate(LayoutInflater.from(context), this);
        mBinding.viewErrorAdapterContent.setText(R.string.error_fail);
        mBinding.viewErrorAdapterBtnRefresh.setText(R.string.click_retry);
        // The listener is read at tap time, so one shared handler keeps all three targets pointing
        // to the current listener, even one set after construction.
        View.OnClickListener retry = v -> {
            if (mOnErrorClickListener != null) {
                mOnErrorClickListener.onClickRetry();
            }
        };
        mBinding.viewErrorAdapterBtnRefresh.setOnClickListener(retry);
        mBinding.viewErrorAdapterRefreshIcon.setOnClickListener(retry);
        mBinding.viewErrorAdapterBtnLayoutRoot.setOnClickListener(retry);
    }

    public void setOnErrorClickListener(OnErrorClickListener listener) {
        mOnErrorClickListener = listener;
    }

    public interface OnErrorClickListener {
        /** The refresh button was tapped. */
        void onClickRetry();
    }
}
