// Stand-in for PtlRecyclerView (com.jimi_wu.ptlrecyclerview), which no package registry serves:
// only what the app calls. A RecyclerView that calls its refresh listener when pulled down past
// its top and its load listener when it reaches its end (scrolled there or pulled up there), and
// shows a row with a small ProgressBar and 正在刷新…/正在加载… while either runs (没有更多了 once
// there is no more).
package com.jimi_wu.ptlrecyclerview.PullToLoad;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jimi_wu.ptlrecyclerview.HeaderAndFooter.OnItemClickListener;
import com.jimi_wu.ptlrecyclerview.HeaderAndFooter.OnItemLongClickListener;
import com.jimi_wu.ptlrecyclerview.PullToRefresh.OnRefreshListener;

public class PullToLoadRecyclerView extends RecyclerView {
    private static final int TYPE_REFRESHING = Integer.MIN_VALUE;
    private static final int TYPE_LOADING = Integer.MIN_VALUE + 1;
    private static final int TYPE_NO_MORE = Integer.MIN_VALUE + 2;

    private OnRefreshListener onRefreshListener;
    private OnLoadListener onLoadListener;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private boolean refreshing;
    private boolean loading;
    private boolean noMore;
    private Adapter appAdapter;
    /** How far a finger must pull beyond the top or the end: 60dp. */
    private final float pullDistance;
    private float pullStartY;

    public PullToLoadRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    /** The app's adapter is wrapped in one that adds the indicator rows. */
    @Override
    public void setAdapter(Adapter adapter) {
        appAdapter = adapter;
        super.setAdapter(adapter == null ? null : new IndicatorAdapter(adapter));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadListener(OnLoadListener listener) {
        onLoadListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    public void completeRefresh() {
        refreshing = false;
        showState();
    }

    /** Ends loading and shows the rows the app's list holds now (it adds them without a notify). */
    public void completeLoad(int itemCounts) {
        loading = false;
        showState();
    }

    /** With no more, the end of the list no longer starts loading; either way loading ends. */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loading = false;
        showState();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            pullStartY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = e.getY() - pullStartY;
            // While the list still scrolls that way, the pull starts where it stops.
            if (dy > 0 && canScrollVertically(-1) || dy < 0 && canScrollVertically(1)) {
                pullStartY = e.getY();
            } else if (dy > pullDistance) {
                startRefreshing();
            } else if (dy < -pullDistance) {
                startLoading();
            }
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0 && !canScrollVertically(1)) {
            post(new Runnable() {
                @Override
                public void run() {
                    startLoading();
                }
            });
        }
    }

    private void startRefreshing() {
        if (onRefreshListener == null || refreshing) {
            return;
        }
        refreshing = true;
        showState();
        scrollToPosition(0);
        onRefreshListener.onStartRefreshing();
    }

    private void startLoading() {
        if (onLoadListener == null || appAdapter == null || loading || refreshing || noMore) {
            return;
        }
        loading = true;
        showState();
        scrollToPosition(getAdapter().getItemCount() - 1);
        onLoadListener.onStartLoading(appAdapter.getItemCount());
    }

    private void showState() {
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    /** The app's rows, with an indicator row above them while refreshing and one below while loading. */
    private class IndicatorAdapter extends Adapter<ViewHolder> {
        private final Adapter app;

        IndicatorAdapter(Adapter app) {
            this.app = app;
            app.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        private int top() {
            return refreshing ? 1 : 0;
        }

        @Override
        public int getItemCount() {
            return top() + app.getItemCount() + (loading || noMore ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position < top()) {
                return TYPE_REFRESHING;
            }
            if (position >= top() + app.getItemCount()) {
                return loading ? TYPE_LOADING : TYPE_NO_MORE;
            }
            return app.getItemViewType(position - top());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESHING || viewType == TYPE_LOADING || viewType == TYPE_NO_MORE) {
                LinearLayout row = new LinearLayout(getContext());
                row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                row.setGravity(Gravity.CENTER);
                int padding = (int) (pullDistance / 5);
                row.setPadding(padding, padding, padding, padding);
                if (viewType != TYPE_NO_MORE) {
                    row.addView(new ProgressBar(getContext(), null, android.R.attr.progressBarStyleSmall));
                }
                TextView text = new TextView(getContext());
                text.setText(viewType == TYPE_REFRESHING ? "正在刷新…" : viewType == TYPE_LOADING ? "正在加载…" : "没有更多了");
                text.setPadding(padding, 0, 0, 0);
                row.addView(text);
                return new ViewHolder(row) {
                };
            }
            final ViewHolder holder = app.onCreateViewHolder(parent, viewType);
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition() - top();
                    if (onItemClickListener != null && position >= 0 && position < app.getItemCount()) {
                        onItemClickListener.OnItemClick(position);
                    }
                }
            });
            holder.itemView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = holder.getAdapterPosition() - top();
                    return onItemLongClickListener != null && position >= 0 && position < app.getItemCount()
                        && onItemLongClickListener.onItemLongClick(position);
                }
            });
            return holder;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            int viewType = holder.getItemViewType();
            if (viewType != TYPE_REFRESHING && viewType != TYPE_LOADING && viewType != TYPE_NO_MORE) {
                app.onBindViewHolder(holder, position - top());
            }
        }
    }
}
