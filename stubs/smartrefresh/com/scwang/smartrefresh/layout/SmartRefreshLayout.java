// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh), which no package registry
// serves: only what the app calls. Holds one content view (a list) between a ClassicsHeader and a
// ClassicsFooter (its own, or the ones the layout puts in); pulled down past the content's top
// it shows 正在刷新… and calls the refresh listener, pulled up past its end 正在加载… and the
// load listener, until finishRefresh/finishLoadmore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private ClassicsHeader header;
    private ClassicsFooter footer;
    private View content;
    private OnRefreshListener onRefreshListener;
    private OnLoadmoreListener onLoadmoreListener;
    private boolean refreshing;
    private boolean loading;
    /** How far a finger must pull beyond the top or the end: 60dp. */
    private final float pullDistance;
    private float pullStartY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        pullDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ClassicsHeader) {
                header = (ClassicsHeader) child;
            } else if (child instanceof ClassicsFooter) {
                footer = (ClassicsFooter) child;
            } else {
                content = child;
            }
        }
        if (header == null) {
            header = new ClassicsHeader(getContext());
            addView(header, 0);
        }
        if (footer == null) {
            footer = new ClassicsFooter(getContext());
            addView(footer);
        }
        header.setVisibility(GONE);
        footer.setVisibility(GONE);
        if (content != null) {
            // The content takes the room the header and footer leave.
            content.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        onLoadmoreListener = listener;
    }

    /** Starts a refresh as a pull would, once the current message is handled. */
    public void autoRefresh() {
        post(new Runnable() {
            @Override
            public void run() {
                startRefreshing();
            }
        });
    }

    @Override
    public void finishRefresh() {
        refreshing = false;
        header.setVisibility(GONE);
    }

    @Override
    public void finishLoadmore() {
        loading = false;
        footer.setVisibility(GONE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            pullStartY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && content != null) {
            float dy = e.getY() - pullStartY;
            // While the content still scrolls that way, the pull starts where it stops.
            if (dy > 0 && content.canScrollVertically(-1) || dy < 0 && content.canScrollVertically(1)) {
                pullStartY = e.getY();
            } else if (dy > pullDistance) {
                startRefreshing();
            } else if (dy < -pullDistance) {
                startLoading();
            }
        }
        return super.dispatchTouchEvent(e);
    }

    /** Keeps the gesture coming when the content takes no touches (an empty list). */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return true;
    }

    private void startRefreshing() {
        if (onRefreshListener == null || refreshing || loading) {
            return;
        }
        refreshing = true;
        header.setText("正在刷新…");
        header.setVisibility(VISIBLE);
        onRefreshListener.onRefresh(this);
    }

    private void startLoading() {
        if (onLoadmoreListener == null || loading || refreshing) {
            return;
        }
        loading = true;
        footer.setText("正在加载…");
        footer.setVisibility(VISIBLE);
        onLoadmoreListener.onLoadmore(this);
    }
}
