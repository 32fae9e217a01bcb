/*
 * Concrete tree adapter that draws each visible node as a reused row with an expand icon, a
 * checkbox and a name. Checkbox changes are handed to the base class, which records them on the
 * node and reports all checked nodes.
 */
package zennono.com.cn.task.tree;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import zennono.com.cn.task.R;

import java.util.List;

/**
 * 接收人员树：每个节点一个展开图标、一个勾选框和名字
 */
public class MyTreeListViewAdapter<T> extends TreeListViewAdapter<T> {

    public MyTreeListViewAdapter(ListView mTree, Context context, List<T> datas, int defaultExpandLevel, boolean isHide) throws IllegalAccessException {
        super(mTree, context, datas, defaultExpandLevel, isHide);
    }

    @Override
    public View getConvertView(final Node node, final int position, View convertView, ViewGroup parent) {
        // A reused row keeps its views, so every part below is reset to leave nothing from the
        // previous node.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_tree, parent, false);
        }
        ImageView icon = (ImageView) convertView.findViewById(R.id.iv_tree_icon);
        CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.cb_tree);
        TextView name = (TextView) convertView.findViewById(R.id.tv_tree_name);
        // A leaf's icon is made invisible rather than gone, so the names of leaves and branches at
        // the same level stay aligned.
        if (node.isLeaf()) {
            icon.setVisibility(View.INVISIBLE);
        } else {
            icon.setVisibility(View.VISIBLE);
            // The icon follows the node's current expand state and changes when a click refreshes
            // the list.
            icon.setImageResource(node.isExpand() ? R.mipmap.tree_ex : R.mipmap.tree_ec);
        }
        checkBox.setVisibility(isHide ? View.GONE : View.VISIBLE);
        // 复用的行先去掉旧的监听，再设置本节点的勾选状态
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(node.isChecked());
        // The new listener captures this row's node and position, and each rebind replaces it.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkChanged(node, position, isChecked);
            }
        });
        name.setText(node.getName());
        return convertView;
    }
}
