// Stand-in for the refresh library's OnLoadMoreListener: told when the content's end starts a
// load-more.
package listener;

import refresh.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
