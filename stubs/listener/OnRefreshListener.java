// Stand-in for the refresh library's OnRefreshListener: told when a pull down starts a refresh.
package listener;

import refresh.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
