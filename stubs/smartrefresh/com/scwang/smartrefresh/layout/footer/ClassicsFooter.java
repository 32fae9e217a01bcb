// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh), which no package registry
// serves: only what the app calls. The line of text below the list while it loads more.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ClassicsFooter extends TextView {

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }

    /** Tells how the load ended. */
    public void onFinish(RefreshLayout layout, boolean success) {
        setText(success ? "加载完成" : "加载失败");
    }
}
