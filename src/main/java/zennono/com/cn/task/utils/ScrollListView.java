/*
 * ListView measured at the full height of all its items, so the enclosing scrolling view scrolls
 * it as part of its content.
 */
package zennono.com.cn.task.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 可放在 ScrollView/ListView 中的 ListView：按全部条目的高度测量，自身不滚动
 */
public class ScrollListView extends ListView {

    public ScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits MeasureSpec's 30-bit size field,
        // and with AT_MOST the ListView adds up the heights of all items.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
