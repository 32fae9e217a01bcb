/*
 * Lists garbage clean records. Each row shows the unload name, its weight in tons and the unload
 * point name, plus a nested ScrollListView of the record's points filled by a
 * CleanPointListAdapter. Tapping a point starts GarbageCleanPointDetailActivity with that point
 * attached as the "point" extra.
 */
package zennono.com.cn.task.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.GarbageCleanPointDetailActivity;
import zennono.com.cn.task.bean.GarbageCleanDetailBean;
import zennono.com.cn.task.utils.ScrollListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CleanListAdapter extends BaseAdapter {
    Context context;
    List<GarbageCleanDetailBean.CleanListBean> common;

    public CleanListAdapter(Context context, List<GarbageCleanDetailBean.CleanListBean> common) {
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
        // Inflates listview_cleanlistitem only when no recycled view is passed in; later binds
        // read the holder from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.listview_cleanlistitem, null);
            viewHolder.item_name = convertView.findViewById(R.id.tv_cleanname);
            viewHolder.item_weight = convertView.findViewById(R.id.tv_cleanweight);
            viewHolder.item_addrname = convertView.findViewById(R.id.tv_cleanaddrename);

            viewHolder.item_point = convertView.findViewById(R.id.lv_cleanpoint);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        viewHolder.item_name.setText(common.get(position).getUnloadName());
        viewHolder.item_weight.setText(common.get(position).getUnloadWeight() + "吨");
        viewHolder.item_addrname.setText(common.get(position).getUnloadPointName());

        // A new nested adapter is built on every bind, so a recycled row's point list always
        // matches the current record. The record's point list is also written to the error log on
        // each bind.
        if (common.get(position).getPointList() != null) {
            Log.e("CleanListAdapter", common.get(position).getPointList().toString());
            viewHolder.item_point.setAdapter(new CleanPointListAdapter(context, common.get(position).getPointList()));
            // The listener captures this row's position and uses the nested click index to pick
            // the point. The cast to Serializable throws ClassCastException if the point type does
            // not implement it.
            viewHolder.item_point.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                    Intent intent = new Intent(context, GarbageCleanPointDetailActivity.class);
                    intent.putExtra("point", (Serializable) common.get(position).getPointList().get(position1));
                    context.startActivity(intent);
                }
            });
        } else {
            // With no point list, an empty adapter replaces the old one, so a recycled row does
            // not show another record's points. The previous click listener stays attached but has
            // no items to fire on.
            viewHolder.item_point.setAdapter(new CleanPointListAdapter(context, new ArrayList<GarbageCleanDetailBean.CleanListBean.PointListBean>()));
        }

        return convertView;
    }

    /**
     * Caches the row's three text views and its nested point list.
     */
    class ViewHolder {
        TextView item_name, item_weight, item_addrname;
        ScrollListView item_point;
    }
}
