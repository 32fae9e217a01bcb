/*
 * Adds nothing to ScrollGridNoLineView; it only passes the context and attributes through so the
 * grid can be used under this name.
 */
package zennono.com.cn.task.view;

import android.content.Context;
import android.util.AttributeSet;

import zennono.com.cn.task.utils.ScrollGridNoLineView;

/**
 * 可放在 ScrollView 中的 GridView，全部展开(同 ScrollGridNoLineView)
 */
public class MyGridView extends ScrollGridNoLineView {

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
