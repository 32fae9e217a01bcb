/*
 * Shows schedule entries as a vertical timeline. Each row shows an entry's work date, name, time
 * and area. A dot icon marks the entry whose date is today. The dashes above and below the dot are
 * hidden on the first and last rows, so the line starts and ends on an entry.
 */
package zennono.com.cn.task.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import zennono.com.cn.task.R;
import zennono.com.cn.task.bean.MyDispatchListBean;
import zennono.com.cn.task.utils.TimeDateUtils;

import java.util.List;

/**
 * 我的日程的适配器
 */

public class MineScheduleListAdapter extends BaseAdapter {


    /**
     * The constructor keeps the caller's list object as given; getCount reads its size directly,
     * so the list must not be null.
     */
    List<MyDispatchListBean.WorkInformationBean> common;
    Context context;

    public MineScheduleListAdapter(Context context, List<MyDispatchListBean.WorkInformationBean> myDispatchAPP) {
        this.context = context;
        this.common = myDispatchAPP;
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        MineScheduleListAdapter.ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            // The row is inflated with no parent. Its child views are looked up once and kept in a
            // holder, which is stored as the tag and reused when the row is recycled.
            view = View.inflate(context, R.layout.listview_minescheduleitem, null);
            holder.updash = view.findViewById(R.id.updash);
            holder.downdash = view.findViewById(R.id.downdash);
            holder.iv_point = view.findViewById(R.id.iv_point);
            holder.tv_time = view.findViewById(R.id.tv_time);
            holder.tv_type = view.findViewById(R.id.tv_type);
            holder.tv_time2 = view.findViewById(R.id.tv_time2);
            holder.tv_address = view.findViewById(R.id.tv_address);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The upper dash is hidden only on the first row and the lower dash only on the last. With
        // a single entry, both dashes are hidden.
        if (i == 0) {
            holder.updash.setVisibility(View.INVISIBLE);
        } else {
            holder.updash.setVisibility(View.VISIBLE);
        }
        // TimeDateUtils.isToday is given the work date string and picks between the today icon and
        // the plain point icon.
        if (TimeDateUtils.isToday(common.get(i).getWorkDate())){
            holder.iv_point.setImageResource(R.mipmap.icon_today);
        }else {
            holder.iv_point.setImageResource(R.mipmap.icon_point);
        }
        if (i == common.size() - 1) {
            holder.downdash.setVisibility(View.INVISIBLE);
        } else {
            holder.downdash.setVisibility(View.VISIBLE);
        }
        holder.tv_time.setText(common.get(i).getWorkDate());
        holder.tv_type.setText(common.get(i).getWorkName());
        holder.tv_time2.setText(common.get(i).getWorkTime());
        holder.tv_address.setText(common.get(i).getWorkArea());

        return view;
    }

    class ViewHolder {
        View updash, downdash;
        ImageView iv_point;
        TextView tv_time, tv_type, tv_time2, tv_address;

    }
}
