/*
 * Binds one clean record's points to listview_cleanpointitem rows, each showing the point name and
 * a single weight with its unit. CleanListAdapter creates one of these for each clean record to
 * fill the nested point list.
 */
package zennono.com.cn.task.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import zennono.com.cn.task.R;
import zennono.com.cn.task.bean.GarbageCleanDetailBean;

import java.util.List;

public class CleanPointListAdapter extends BaseAdapter {
    Context context;
    /**
     * Point list indexed by every adapter method; CleanListAdapter passes an empty list rather
     * than null when a record has no points.
     */
    List<GarbageCleanDetailBean.CleanListBean.PointListBean> common;

    public CleanPointListAdapter(Context context, List<GarbageCleanDetailBean.CleanListBean.PointListBean> common) {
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
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflates the row and looks up its two text views only for a fresh row; a recycled row
        // reuses the holder in its tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.listview_cleanpointitem, null);
            viewHolder.item_name = convertView.findViewById(R.id.tv_pointname);
            viewHolder.item_num = convertView.findViewById(R.id.tv_pointnum);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The name is set on every bind, so a recycled row never keeps the previous point's name.
        viewHolder.item_name.setText(common.get(position).getPointName());
        // Only the first non-null weight is shown, checked in the order bucket, bag, ton, each
        // with its own unit suffix. If all three are null, item_num is cleared so a recycled row
        // does not keep its previous text.
        if (common.get(position).getPointBucketWeight() != null) {
            viewHolder.item_num.setText(common.get(position).getPointBucketWeight() + "桶");
        } else if (common.get(position).getPointBagWeight() != null) {
            viewHolder.item_num.setText(common.get(position).getPointBagWeight() + "包");
        } else if (common.get(position).getPointTonWeight() != null) {
            viewHolder.item_num.setText(common.get(position).getPointTonWeight() + "吨");
        } else {
            viewHolder.item_num.setText("");
        }

        return convertView;
    }

    /**
     * Caches the name and weight views of one row.
     */
    class ViewHolder {
        TextView item_name, item_num;
    }
}
