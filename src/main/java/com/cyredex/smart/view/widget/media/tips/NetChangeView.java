/*
 * Mobile-data warning that sets its title and button text from string resources and hands the
 * button's clicks to whichever listener is set.
 */
package com.cyredex.smart.view.widget.media.tips;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.cyredex.smart.R;
import com.cyredex.smart.databinding.ViewMediaNetChangeBinding;

/**
 * Tip shown when the video would play over mobile data: a warning and a "continue" button.
 */
public class NetChangeView extends LinearLayout {
    private final ViewMediaNetChangeBinding mBinding;

    public NetChangeView(Context context) {
        this(context, null);
    }

    public NetChangeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetChangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mBinding = ViewMediaNetChangeBinding.inflate(LayoutInflater.from(context), this);
        // The texts are set in code, so they replace whatever the layout holds.
        mBinding.viewMediaNetChangeTitle.setText(R.string.media_net_change_title);
        mBinding.viewMediaNetChangeContinuePlay.setText(R.string.media_net_change_continue);
    }

    /** The continue button goes to this listener. */
    void setOnContinueListener(View.OnClickListener listener) {
        // Package-private, so it can be set only from this package. Each call replaces the earlier
        // listener, and null removes it.
        mBinding.viewMediaNetChangeContinuePlay.setOnClickListener(listener);
    }
}
