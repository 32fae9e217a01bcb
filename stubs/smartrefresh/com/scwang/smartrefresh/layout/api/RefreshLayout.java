// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh), which no package registry
// serves: only what the app calls. The layout as its listeners see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /** Ends a refresh: the header goes away. */
    void finishRefresh();

    /** Ends a load: the footer goes away. */
    void finishLoadmore();
}
