// Stand-in for SmartRefreshLayout 1.x (not served by Maven): RefreshLayout.
package com.scwang.smartrefresh.layout.api;

/**
 * A pull-to-refresh container, as seen by its listener.
 */
public interface RefreshLayout {
    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout finishRefresh();

    boolean autoRefresh();

    boolean isRefreshing();
}
