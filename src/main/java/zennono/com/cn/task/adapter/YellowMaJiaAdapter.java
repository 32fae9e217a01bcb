/*
 * Shows each string in the list as one row of the platform one-line layout. A null list counts as
 * zero rows.
 */
package zennono.com.cn.task.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 黄马夹列表，每项一行
 */
public class YellowMaJiaAdapter extends BaseAdapter {
    ArrayList<String> list;
    Context context;

    public YellowMaJiaAdapter(ArrayList<String> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The root of simple_list_item_1 is itself a TextView, so the row can be cast and
            // written directly, and a recycled row needs no holder.
            convertView = View.inflate(context, android.R.layout.simple_list_item_1, null);
        }
        ((TextView) convertView).setText(list.get(position));
        return convertView;
    }
}
