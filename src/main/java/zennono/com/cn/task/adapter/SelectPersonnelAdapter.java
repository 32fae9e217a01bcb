/*
 * Shows staff in the platform one-line layout; with no getView override, ArrayAdapter writes each
 * item's toString into the row.
 */
package zennono.com.cn.task.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import zennono.com.cn.task.bean.StaffBean;

import java.util.List;

/**
 * 选择人员列表
 */
public class SelectPersonnelAdapter extends ArrayAdapter<StaffBean.StaffListBean> {

    public SelectPersonnelAdapter(Context context, List<StaffBean.StaffListBean> list) {
        super(context, android.R.layout.simple_list_item_1, list);
    }
}
