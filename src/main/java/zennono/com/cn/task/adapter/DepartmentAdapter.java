/*
 * Shows team groups as single-line rows using the platform simple_list_item_1 layout, whose root
 * is the TextView itself.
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
 * 通讯录的班组列表，每行一个班组名
 */
public class DepartmentAdapter extends ArrayAdapter<StaffBean.GroupListBean> {

    public DepartmentAdapter(Context context, List<StaffBean.GroupListBean> list) {
        super(context, android.R.layout.simple_list_item_1, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because that layout's root is a TextView. The default toString text is
        // then replaced by the group name.
        TextView tv = (TextView) super.getView(position, convertView, parent);
        tv.setText(getItem(position).getGroupName());
        return tv;
    }
}
