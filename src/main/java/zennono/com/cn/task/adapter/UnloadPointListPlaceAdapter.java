/*
 * Lists unload places in the platform one-line layout, writing each place's name.
 */
package zennono.com.cn.task.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import zennono.com.cn.task.bean.UnloadPointListPlaceBean;

import java.util.List;

/**
 * Shows one unload place name per row.
 */
public class UnloadPointListPlaceAdapter extends ArrayAdapter<UnloadPointListPlaceBean.UnloadListBean> {

    public UnloadPointListPlaceAdapter(Context context, List<UnloadPointListPlaceBean.UnloadListBean> common) {
        super(context, android.R.layout.simple_list_item_1, common);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ArrayAdapter supplies the TextView, new or recycled, already holding toString; the
        // unload point name replaces that text.
        TextView item_name = (TextView) super.getView(position, convertView, parent);
        item_name.setText(getItem(position).getUnloadPointName());
        return item_name;
    }
}
