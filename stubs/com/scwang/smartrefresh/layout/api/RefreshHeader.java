// Stand-in for SmartRefreshLayout 1.x (not served by Maven): RefreshHeader.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The view shown above the content while pulling and refreshing.
 */
public interface RefreshHeader {
    /** The header's view; a View implementing this interface is its own view. */
    @NonNull
    default View getView() {
        return (View) this;
    }

    /** The refresh has started (the header is fully shown). */
    default void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    /** The refresh has finished; returns how long (ms) to keep the header shown. */
    default int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        return 0;
    }
}
