package com.cyredex.smart.view.widget.recycler;

import android.content.Context;
import android.view.View;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * BaseQuickAdapter that knows its context from the start and can end its list with an
 * {@link AdapterErrorView} when a later page fails: {@link #showLoadError()} shows that row and
 * stops loading more until the user taps retry.
 */
public abstract class BaseQuickAdapter2<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private AdapterErrorView mErrorView;
    private AdapterErrorView.OnErrorClickListener mOnErrorClickListener;

    public BaseQuickAdapter2(Context context, @LayoutRes int layoutResId) {
        super(layoutResId);
        mContext = context;
    }

    /**
     * Called when the error row's retry is tapped, after the row is hidden and loading more is
     * allowed again.
     */
    public void setOnErrorClickListener(AdapterErrorView.OnErrorClickListener listener) {
        mOnErrorClickListener = listener;
    }

    /**
     * Shows the error row after the loaded rows, in place of the load-more row.
     */
    public void showLoadError() {
        if (mErrorView == null) {
            mErrorView = new AdapterErrorView(mContext);
            mErrorView.setOnErrorClickListener(() -> {
                hideLoadError();
                if (mOnErrorClickListener != null) {
                    mOnErrorClickListener.onClickRetry();
                }
            });
            addFooterView(mErrorView);
        }
        setEnableLoadMore(false);
        mErrorView.setVisibility(View.VISIBLE);
        notifyDataSetChanged();
    }

    private void hideLoadError() {
        if (mErrorView != null) {
            // The footer row stays in the list; a gone error view leaves it empty.
            mErrorView.setVisibility(View.GONE);
            setEnableLoadMore(true);
            notifyDataSetChanged();
        }
    }
}
