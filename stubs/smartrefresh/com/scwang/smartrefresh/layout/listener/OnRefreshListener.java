// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh), which no package registry
// serves: only what the app calls. Called when the list is pulled down (or autoRefresh runs).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshlayout);
}
