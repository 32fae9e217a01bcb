/*
 * Lists search items by name in the platform one-line layout and caches the TextView in a holder
 * on each inflated row. The list is held by reference and may be null, in which case the count is
 * zero and clear only refreshes.
 */
package zennono.com.cn.task.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import zennono.com.cn.task.bean.SearchTypeResultBean;

import java.util.List;

/**
 * Shows one search result name per row.
 */
public class SearchResultTypeAdapter extends BaseAdapter {
    Context context;
    List<SearchTypeResultBean.SearchListBean> common;

    public SearchResultTypeAdapter(Context context, List<SearchTypeResultBean.SearchListBean> common) {
        this.context = context;
        this.common = common;
    }

    /**
     * Empties the caller's list, since it is the same object, and then tells the view to redraw;
     * with a null list only the refresh runs.
     */
    public void clear() {
        if (common != null) {
            common.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return common == null ? 0 : common.size();
    }

    @Override
    public Object getItem(int position) {
        return common.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated with no parent; the row is the one-line layout, and the holder keeps its
            // text1 view.
            convertView = View.inflate(context, android.R.layout.simple_list_item_1, null);
            viewHolder.item_name = convertView.findViewById(android.R.id.text1);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.item_name.setText(common.get(position).getItemName());
        return convertView;
    }

    class ViewHolder {
        TextView item_name;
    }
}
