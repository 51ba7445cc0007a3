// Stand-in for the refresh library's RefreshLayout interface: the pull-to-refresh container as its
// listeners see it.
package com.scwang.smart.refresh.layout.api;

/**
 * These methods return void here, while the library's return the RefreshLayout so that calls can
 * be chained.
 */
public interface RefreshLayout {
    /** Ends a running refresh. */
    void finishRefresh();

    /** Ends a running load-more. */
    void finishLoadMore();
}
