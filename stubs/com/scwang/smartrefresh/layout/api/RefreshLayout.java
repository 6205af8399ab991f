// Stands in for SmartRefreshLayout 1.x's api.RefreshLayout (no registry serves the 1.x API): the
// layout as handed to the refresh listener.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadmore();
}
