/*
 * Binds a list of attendance work entries to rows of the listview_signitem layout. Each row shows
 * a scheduled shift title plus an on-duty half and an off-duty half. getView reuses recycled rows
 * through a ViewHolder stored as the view's tag, then fills each half in two passes. The first
 * pass sets punch time text and visibility from whether the punch time is null. The second pass,
 * chosen by getIsWork(), overrides icons, colors and remark text from the stored state codes, so
 * its values win wherever both passes touch the same view.
 */
package zennono.com.cn.task.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import zennono.com.cn.task.R;
import zennono.com.cn.task.bean.AttendanceDetailsBean;

import java.util.List;

public class AttendanceDetailsAdapter extends BaseAdapter {
    Context context;
    /**
     * Backing list that getCount, getItem and getView all index into; its size is the row count.
     */
    List<AttendanceDetailsBean.WorkListBean> common;

    public AttendanceDetailsAdapter(Context context, List<AttendanceDetailsBean.WorkListBean> common) {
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
        // The position doubles as the row id, so an id follows the slot, not the entry.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // views are looked up once; otherwise the holder saved in the tag spares the findViewById
        // calls.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.listview_signitem, null);
            viewHolder.tv_title = convertView.findViewById(R.id.tv_title);
            viewHolder.iv_point = convertView.findViewById(R.id.iv_point);
            viewHolder.tv_point_que = convertView.findViewById(R.id.tv_point_que);
            viewHolder.tv_pointsc_que = convertView.findViewById(R.id.tv_pointsc_que);
            viewHolder.tv_time = convertView.findViewById(R.id.tv_time);
            viewHolder.tv_time2 = convertView.findViewById(R.id.tv_time2);
            viewHolder.tv_address = convertView.findViewById(R.id.tv_address);
            viewHolder.iv_pointsc = convertView.findViewById(R.id.iv_pointsc);
            viewHolder.tv_timesc = convertView.findViewById(R.id.tv_timesc);
            viewHolder.tv_time2sc = convertView.findViewById(R.id.tv_time2sc);
            viewHolder.tv_addresssc = convertView.findViewById(R.id.tv_addresssc);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Shows the first five characters of each scheduled time, so a value such as "09:00:00"
        // becomes "09:00"; a null time, or one shorter than five characters, throws from
        // substring.
        viewHolder.tv_title.setText("排班时间: "+common.get(position).getGetupWorkTime().substring(0, 5)+" -- "+common.get(position).getGetoffWorkTime().substring(0, 5));

        // First pass for the on-duty half: a null punch time shows '未打卡' (not punched), hides the
        // punch icon and shows the missing marker; tv_time2 is made INVISIBLE rather than GONE, so
        // it keeps its space in the row.
        if (common.get(position).getGetupTime() == null) {
            viewHolder.tv_time.setText("打卡时间: 未打卡");
            viewHolder.iv_point.setVisibility(View.GONE);
            viewHolder.tv_point_que.setVisibility(View.VISIBLE);
            viewHolder.tv_address.setText("备注：缺卡");
            viewHolder.tv_time2.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.tv_time.setText("打卡时间: " + common.get(position).getGetupTime());
            // A recycled row may still carry the icon and texts of another entry, so the punch
            // icon, status text and remark are cleared before the second pass sets them.
            viewHolder.iv_point.setImageDrawable(null);
            viewHolder.tv_time2.setText("");
            viewHolder.tv_address.setText("");
            viewHolder.iv_point.setVisibility(View.VISIBLE);
            viewHolder.tv_point_que.setVisibility(View.GONE);
            viewHolder.tv_time2.setVisibility(View.VISIBLE);
        }

        // The same first pass for the off-duty half, keyed on the off-duty punch time.
        if (common.get(position).getGetoffTime() == null) {
            viewHolder.tv_timesc.setText("打卡时间: 未打卡");
            viewHolder.iv_pointsc.setVisibility(View.GONE);
            viewHolder.tv_pointsc_que.setVisibility(View.VISIBLE);
            viewHolder.tv_addresssc.setText("备注：缺卡");
            viewHolder.tv_time2sc.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.tv_timesc.setText("打卡时间: " + common.get(position).getGetoffTime());
            viewHolder.iv_pointsc.setImageDrawable(null);
            viewHolder.tv_time2sc.setText("");
            viewHolder.tv_addresssc.setText("");
            viewHolder.iv_pointsc.setVisibility(View.VISIBLE);
            viewHolder.tv_pointsc_que.setVisibility(View.GONE);
            viewHolder.tv_time2sc.setVisibility(View.VISIBLE);
        }


        // isWork 0 marks both halves missing whatever punch times were recorded, and sets the gray
        // remark color. Values other than 0 and 1 skip the second pass entirely, so the row keeps
        // the first pass result and whatever text colors the recycled views already had.
        if (common.get(position).getIsWork() == 0) {//缺卡
            viewHolder.iv_point.setVisibility(View.GONE);
            viewHolder.tv_time2.setVisibility(View.INVISIBLE);
            viewHolder.tv_point_que.setVisibility(View.VISIBLE);
            viewHolder.tv_address.setTextColor(Color.parseColor("#999999"));
            viewHolder.tv_address.setText("备注: 缺卡");

            viewHolder.iv_pointsc.setVisibility(View.GONE);
            viewHolder.tv_pointsc_que.setVisibility(View.VISIBLE);
            viewHolder.tv_time2sc.setVisibility(View.INVISIBLE);
            viewHolder.tv_addresssc.setTextColor(Color.parseColor("#999999"));
            viewHolder.tv_addresssc.setText("备注: 缺卡");
        } else if (common.get(position).getIsWork() == 1) {
            // The state is held as an object and read through toString(). It must be null or an
            // integer string, otherwise parseInt throws NumberFormatException. On-duty codes are 2
            // (late) and 1 (normal). Any other value changes nothing here, so the row keeps the
            // first pass result.
            if (common.get(position).getGetupState() == null) {//缺卡
                viewHolder.iv_point.setVisibility(View.GONE);
                viewHolder.tv_time2.setVisibility(View.INVISIBLE);
                viewHolder.tv_point_que.setVisibility(View.VISIBLE);
                viewHolder.tv_address.setTextColor(Color.parseColor("#999999"));
                viewHolder.tv_address.setText("备注: 缺卡");
            } else if (Integer.parseInt(common.get(position).getGetupState().toString()) == 2) {//迟到
                viewHolder.iv_point.setImageResource(R.mipmap.chi);
                viewHolder.tv_time2.setVisibility(View.VISIBLE);
                viewHolder.tv_time2.setTextColor(Color.parseColor("#fc551f"));
                viewHolder.tv_time2.setText("迟到打卡");
                viewHolder.tv_address.setTextColor(Color.parseColor("#666666"));
                if (common.get(position).getGetupDescribe() != null && !TextUtils.isEmpty(common.get(position).getGetupDescribe().toString())) {
                    viewHolder.tv_address.setText("备注：" + common.get(position).getGetupDescribe());
                } else {
                    viewHolder.tv_address.setText("备注：无");
                }
            } else if (Integer.parseInt(common.get(position).getGetupState().toString()) == 1) {//正常
                viewHolder.iv_point.setImageResource(R.mipmap.shang);
                viewHolder.tv_time2.setVisibility(View.INVISIBLE);
                viewHolder.tv_address.setTextColor(Color.parseColor("#00b419"));
                viewHolder.tv_address.setText("上班打卡");
            }


            // The off-duty half uses the same null-state rule, and its state must also parse as an
            // integer. Its codes are 3 (early leave) and 4 (normal). Any other code leaves the
            // first pass views, where iv_pointsc may be visible with its drawable cleared.
            if (common.get(position).getGetoffState() == null) {//缺卡
                viewHolder.iv_pointsc.setVisibility(View.GONE);
                viewHolder.tv_pointsc_que.setVisibility(View.VISIBLE);
                viewHolder.tv_time2sc.setVisibility(View.INVISIBLE);
                viewHolder.tv_addresssc.setTextColor(Color.parseColor("#999999"));
                viewHolder.tv_addresssc.setText("备注: 缺卡");
            } else if (Integer.parseInt(common.get(position).getGetoffState().toString()) == 3) {//早退
                viewHolder.iv_pointsc.setImageResource(R.mipmap.zao);
                viewHolder.tv_time2sc.setVisibility(View.VISIBLE);
                viewHolder.tv_time2sc.setTextColor(Color.parseColor("#fe1a1a"));
                viewHolder.tv_time2sc.setText("早退打卡");
                viewHolder.tv_addresssc.setTextColor(Color.parseColor("#666666"));
                if (common.get(position).getGetoffDescribe() != null && !TextUtils.isEmpty(common.get(position).getGetoffDescribe().toString())) {
                    viewHolder.tv_addresssc.setText("备注：" + common.get(position).getGetoffDescribe());
                } else {
                    viewHolder.tv_addresssc.setText("备注：无");
                }
            } else if (Integer.parseInt(common.get(position).getGetoffState().toString()) == 4) {//正常
                viewHolder.iv_pointsc.setImageResource(R.mipmap.xia);
                viewHolder.tv_time2sc.setVisibility(View.INVISIBLE);
                viewHolder.tv_addresssc.setTextColor(Color.parseColor("#1dbf6b"));
                viewHolder.tv_addresssc.setText("下班打卡");
            }
        }
        return convertView;
    }

    /**
     * Caches a row's child views so rebinding a recycled row skips the lookups; the fields ending
     * in sc are filled from off-duty data.
     */
    class ViewHolder {
        TextView tv_title, tv_time, tv_time2, tv_address, tv_point_que, tv_pointsc_que;
        ImageView iv_point, iv_pointsc;

        TextView tv_timesc, tv_time2sc, tv_addresssc;

    }
}
