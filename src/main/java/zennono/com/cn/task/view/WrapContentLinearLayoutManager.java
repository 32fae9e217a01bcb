/*
 * Passes the context, orientation and reverse-layout flag straight to LinearLayoutManager and adds
 * no behaviour of its own.
 */
package zennono.com.cn.task.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 按内容高度排列的 LinearLayoutManager
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
