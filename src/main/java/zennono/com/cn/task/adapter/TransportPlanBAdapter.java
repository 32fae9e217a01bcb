/*
 * Adapter over a list of SearchResultBean for a list view. getView inflates the record plan row
 * layout, or reuses a recycled row, and attaches a holder as the view tag so that a recycled row
 * returns its holder. The list passed in is held by reference, and the count and items are read
 * straight from it.
 */
package zennono.com.cn.task.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import zennono.com.cn.task.R;
import zennono.com.cn.task.bean.SearchResultBean;

import java.util.List;

public class TransportPlanBAdapter extends BaseAdapter {
    Context context;
    List<SearchResultBean> common;

    public TransportPlanBAdapter(Context context, List<SearchResultBean> common) {
        this.context = context;
        this.common = common;
    }

    @Override
    public int getCount() {
        return common.size();
    }

    @Override
    public Object getItem(int i) {
        return common.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();

            convertView = View.inflate(context, R.layout.listview_tranrecordplanitem, null);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        return convertView;
    }

    class ViewHolder {
        TextView item_name;
        TextView item_num;
    }
}
