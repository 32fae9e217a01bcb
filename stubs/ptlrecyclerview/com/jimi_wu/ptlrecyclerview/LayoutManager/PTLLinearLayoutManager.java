// Stand-in for PtlRecyclerView (com.jimi_wu.ptlrecyclerview), which no package registry serves:
// only what the app calls. A plain LinearLayoutManager made without a Context.
package com.jimi_wu.ptlrecyclerview.LayoutManager;

import android.support.v7.widget.LinearLayoutManager;

public class PTLLinearLayoutManager extends LinearLayoutManager {

    public PTLLinearLayoutManager(int orientation) {
        // LinearLayoutManager does not use the Context given here.
        super(null, orientation, false);
    }
}
