// Stand-in for PtlRecyclerView (com.jimi_wu.ptlrecyclerview), which no package registry serves:
// only what the app calls. Called when the list reaches its end.
package com.jimi_wu.ptlrecyclerview.PullToLoad;

public interface OnLoadListener {
    /** itemCounts is the number of the app's rows held so far. */
    void onStartLoading(int itemCounts);
}
