/*
 * Shows search results in the platform one-line layout, replacing the text ArrayAdapter would set
 * with each result's name.
 */
package zennono.com.cn.task.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import zennono.com.cn.task.bean.SearchResultBean;

import java.util.List;

/**
 * Shows one search result name per row.
 */
public class SearchResultAdapter extends ArrayAdapter<SearchResultBean> {

    public SearchResultAdapter(Context context, List<SearchResultBean> common) {
        super(context, android.R.layout.simple_list_item_1, common);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ArrayAdapter inflates or reuses the row and fills it with toString; the next line
        // overwrites that with getName.
        TextView item_name = (TextView) super.getView(position, convertView, parent);
        item_name.setText(getItem(position).getName());
        return item_name;
    }
}
