/*
 * Adds nothing to ScrollListView beyond passing the context and attributes through, giving it a
 * second name for nested use.
 */
package zennono.com.cn.task.view;

import android.content.Context;
import android.util.AttributeSet;

import zennono.com.cn.task.utils.ScrollListView;

/**
 * 嵌套在列表条目中的 ListView，全部展开(同 ScrollListView)
 */
public class NestedListView extends ScrollListView {

    public NestedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
