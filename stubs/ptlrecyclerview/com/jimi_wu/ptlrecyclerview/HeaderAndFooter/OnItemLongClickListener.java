// Stand-in for PtlRecyclerView (com.jimi_wu.ptlrecyclerview), which no package registry serves:
// only what the app calls. A long press on a row of a PullToLoadRecyclerView.
package com.jimi_wu.ptlrecyclerview.HeaderAndFooter;

public interface OnItemLongClickListener {
    /** Returns true when the long press is handled. */
    boolean onItemLongClick(int position);
}
