package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * A stand-in for SmartRefreshLayout 1.x's OnLoadMoreListener (the library is not served): called
 * when the user scrolls the wrapped list to its end and pushes on.
 */
public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
