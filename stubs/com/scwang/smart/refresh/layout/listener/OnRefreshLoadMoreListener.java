// Stand-in for the refresh library's OnRefreshLoadMoreListener: both the refresh and the
// load-more callbacks in one listener.
package com.scwang.smart.refresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
