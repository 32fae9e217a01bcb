// Stand-in for PtlRecyclerView (com.jimi_wu.ptlrecyclerview), which no package registry serves:
// only what the app calls. Called when the list is pulled down past its top.
package com.jimi_wu.ptlrecyclerview.PullToRefresh;

public interface OnRefreshListener {
    void onStartRefreshing();
}
