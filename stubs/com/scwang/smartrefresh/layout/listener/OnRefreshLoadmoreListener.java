// Stands in for SmartRefreshLayout 1.x's OnRefreshLoadmoreListener (no registry serves the 1.x API):
// told when the list is pulled down to refresh and when it is scrolled to its end to load more.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadmoreListener {

    void onRefresh(RefreshLayout refreshlayout);

    void onLoadmore(RefreshLayout refreshlayout);
}
