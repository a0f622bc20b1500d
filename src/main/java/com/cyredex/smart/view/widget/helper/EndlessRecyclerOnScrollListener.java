package com.cyredex.smart.view.widget.helper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener that asks for the next page once the list is scrolled down to within
 * {@link #VISIBLE_THRESHOLD} rows of its end. It asks once per page: the next request waits until
 * the list has grown.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    /** Rows left below the last visible one when the next page is requested. */
    private static final int VISIBLE_THRESHOLD = 1;

    private final LinearLayoutManager mLinearLayoutManager;
    /** Item count when the last page was asked for. */
    private int mPreviousTotal = 0;
    private boolean mLoading = false;
    /** Pages asked for so far; the first request passes 1. */
    private int mCurrentPage = 0;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager) {
        mLinearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dy <= 0) {
            return;
        }
        int totalItemCount = mLinearLayoutManager.getItemCount();
        int lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
        if (totalItemCount < mPreviousTotal) {
            // The list was cleared or replaced: start counting again.
            mPreviousTotal = totalItemCount;
            mLoading = false;
        } else if (mLoading && totalItemCount > mPreviousTotal) {
            // The page asked for has arrived.
            mLoading = false;
            mPreviousTotal = totalItemCount;
        }
        if (!mLoading && lastVisibleItem >= totalItemCount - 1 - VISIBLE_THRESHOLD) {
            mLoading = true;
            mPreviousTotal = totalItemCount;
            mCurrentPage++;
            onLoadMore(mCurrentPage);
        }
    }

    /**
     * Load the next page.
     *
     * @param currentPage number of pages asked for so far, this one included
     */
    public abstract void onLoadMore(int currentPage);
}
