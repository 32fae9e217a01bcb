// Stand-in for PtlRecyclerView (com.jimi_wu.ptlrecyclerview), which no package registry serves:
// only what the app calls. A tap on a row of a PullToLoadRecyclerView.
package com.jimi_wu.ptlrecyclerview.HeaderAndFooter;

public interface OnItemClickListener {
    /** position counts the app's rows only, not the indicator rows. */
    void OnItemClick(int position);
}
