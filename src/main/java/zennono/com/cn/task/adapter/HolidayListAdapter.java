/*
 * Lists leave records from the list given to the constructor, one row per record. Rows are
 * recycled through a ViewHolder whose views are found with findViewById and kept in the row's tag.
 * Each row gets a status text, colour and icon chosen by the result code. It also gets a submit
 * date cut from the time string, a day-count title, staff names, leave type, and a start - end
 * range reduced to its date parts. clear empties the shared list and refreshes the view.
 */
package zennono.com.cn.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import zennono.com.cn.task.R;
import zennono.com.cn.task.bean.HolidayLeaveBean;

import java.util.List;

public class HolidayListAdapter extends BaseAdapter {

    LayoutInflater mInflater;
    List<HolidayLeaveBean.ListBean> mDatalist;
    Context mContext;
    public HolidayListAdapter(Context context, List<HolidayLeaveBean.ListBean> data) {
        mInflater = LayoutInflater.from(context);
        // Kept by reference, so clear() and any outside changes work on the same list.
        mDatalist = data;
        mContext=context;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows.
        return mDatalist == null ? 0 : mDatalist.size();
    }

    @Override
    public HolidayLeaveBean.ListBean getItem(int position) {
        return mDatalist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        if (convertView == null) {
            // Inflated against parent without attaching, so the row gets layout parameters from
            // the list.
            convertView = mInflater.inflate(R.layout.recycleview_myleavelistitem, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //请假类型
        holder.tv_name.setText(mDatalist.get(position).getTypeName());
        // 等待审批
        if (mDatalist.get(position).getResult() == 0) {
            holder.tv_status.setText("待审批");
            // Colours come from the inflater's context, which is the same context kept in
            // mContext.
            holder.tv_status.setTextColor(mInflater.getContext().getResources().getColor(R.color.orangee00));
            holder.iv_status.setImageResource(R.mipmap.icon_wait);
            holder.ll_chose.setVisibility(View.GONE);
            holder.view_line.setVisibility(View.GONE);
        } else if (mDatalist.get(position).getResult() == 1) {
            //已通过
            holder.tv_status.setText("已通过");
            holder.tv_status.setTextColor(mInflater.getContext().getResources().getColor(R.color.green93e));
            holder.iv_status.setImageResource(R.mipmap.icon_pass);
            holder.ll_chose.setVisibility(View.GONE);
            holder.view_line.setVisibility(View.GONE);
        } else if (mDatalist.get(position).getResult() == 2) {
            //未通过
            holder.tv_status.setText("未通过");
            holder.tv_status.setTextColor(mInflater.getContext().getResources().getColor(R.color.black));
            holder.iv_status.setImageResource(R.mipmap.icon_nopass);
            holder.ll_chose.setVisibility(View.GONE);
            holder.view_line.setVisibility(View.GONE);
        }
        // 时间
        holder.tv_subTime.setText(mDatalist.get(position).getTime()
                .substring(0, 10));

        // Just above, getTime is cut to its first ten characters, so it must be at least that
        // long. This line is the final text of tv_name and replaces the type name set earlier; a
        // count of 3 gives 请假3天. The type name still appears in tv_type.
        holder.tv_name.setText("请假" + mDatalist.get(position).getCount() + "天");
        // Concatenating with an empty string turns the value into a String, so a null shows as the
        // text null.
        holder.tv_person.setText(mDatalist.get(position).getStaffNames() + "");
        holder.tv_type.setText(mDatalist.get(position).getTypeName());
        //起始时间
        String startDate = mDatalist.get(position).getStartDate();
        String endDate = mDatalist.get(position).getEndDate();
        // The range is written only when both dates contain a space. Each date is cut before its
        // first space, so a value in the form date-space-time shows as date - date. When either
        // lacks a space, tv_time is not touched.
        if (startDate.contains(" ") && endDate.contains(" ")) {
            String subDate = startDate.substring(0, startDate.indexOf(" "));
            String subEndDate=endDate.substring(0, endDate.indexOf(" "));
            holder.tv_time.setText(subDate + " - " + subEndDate);
        }
        return convertView;
    }

    public void clear() {
        // Empties the list object shared with the caller, then notifies the view so the rows
        // disappear.
        mDatalist.clear();
        notifyDataSetChanged();
    }

    static class ViewHolder {
        public TextView tv_subTime;
        public ImageView iv_status;
        public TextView tv_status;
        public LinearLayout ll_chose;
        public TextView tv_person_hint;
        public TextView tv_person;
        public TextView tv_type_hint;
        public TextView tv_type;
        public TextView tv_time_hint;
        public TextView tv_time;
        public TextView tv_name;
        public View view_line;

        /**
         * Each view is looked up once per inflated row. An id missing from the layout leaves its
         * field null here instead of failing.
         */
        public ViewHolder(View view) {
            tv_person_hint = (TextView) view.findViewById(R.id.tv_person_hint);
            tv_person = (TextView) view.findViewById(R.id.tv_person);
            tv_type = (TextView) view.findViewById(R.id.tv_type);
            tv_type_hint = (TextView) view.findViewById(R.id.tv_type_hint);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_status = (TextView) view.findViewById(R.id.tv_status);
            iv_status = (ImageView) view.findViewById(R.id.iv_status);
            tv_time_hint = (TextView) view.findViewById(R.id.tv_time_hint);
            tv_subTime = (TextView) view.findViewById(R.id.tv_subTime);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            view_line = (View) view.findViewById(R.id.view_line);
            ll_chose = (LinearLayout) view.findViewById(R.id.ll_chose);
        }
    }
}
