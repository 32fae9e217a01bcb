/*
 * Shows staff names in the platform one-line layout.
 */
package zennono.com.cn.task.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import zennono.com.cn.task.bean.StaffBean;

import java.util.List;

/**
 * 通讯录的人员列表，每行一个人名
 */
public class StaffAdapter extends ArrayAdapter<StaffBean.StaffListBean> {

    public StaffAdapter(Context context, List<StaffBean.StaffListBean> list) {
        super(context, android.R.layout.simple_list_item_1, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ArrayAdapter inflates or recycles the TextView and writes toString into it; the staff
        // name then replaces that text.
        TextView tv = (TextView) super.getView(position, convertView, parent);
        tv.setText(getItem(position).getStaffName());
        return tv;
    }
}
