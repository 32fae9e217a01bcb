/*
 * Lists oil card names in the platform's one-line item layout. The TextView is kept in a holder
 * stored in the row's tag, so recycled rows skip the lookup.
 */
package zennono.com.cn.task.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import zennono.com.cn.task.bean.SearchOilCardResultBean;

import java.util.List;

/**
 * Shows one oil card name per row.
 */
public class SearchOilTypeAdapter extends BaseAdapter {
    Context context;
    /**
     * Kept by reference and never null-checked, so it must be non-null before the list asks for a
     * count.
     */
    List<SearchOilCardResultBean.OilCardListBean> common;

    public SearchOilTypeAdapter(Context context, List<SearchOilCardResultBean.OilCardListBean> common) {
        this.context = context;
        this.common = common;
    }

    @Override
    public int getCount() {
        return common.size();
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
            // Inflated with no parent; simple_list_item_1 has a single TextView with id text1, and
            // the holder keeps it.
            convertView = View.inflate(context, android.R.layout.simple_list_item_1, null);
            viewHolder.item_name = convertView.findViewById(android.R.id.text1);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Sets the name on every bind, which overwrites any text left from a recycled row.
        viewHolder.item_name.setText(common.get(position).getOilCardName());
        return convertView;
    }

    class ViewHolder {
        TextView item_name;
    }
}
