// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, served by no reachable registry).
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

public interface RefreshLayout {
    ViewGroup getLayout();
    RefreshLayout finishRefresh();
    RefreshLayout finishRefresh(boolean success);
    RefreshLayout finishLoadMore();
    RefreshLayout finishLoadMore(int delayed, boolean success, boolean noMoreData);
    RefreshLayout finishLoadMoreWithNoMoreData();
    void setNoMoreData(boolean noMoreData);
    void setEnableRefresh(boolean enabled);
    void setEnableLoadMore(boolean enabled);
}
