package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A stand-in for SmartRefreshLayout 1.x's RefreshLayout (the library is not served). Only the
 * members the app calls. SmartRefreshLayout in this package implements it.
 */
public interface RefreshLayout {

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    /** Ends the pull-down refresh: the spinner goes away. */
    RefreshLayout finishRefresh();

    /** Ends the load-more that onLoadMore started: the end of the list may ask again. */
    RefreshLayout finishLoadMore();
}
