package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * A stand-in for SmartRefreshLayout 1.x's OnRefreshListener (the library is not served): called
 * when the user pulls the content down and lets go.
 */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
