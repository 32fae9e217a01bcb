/*
 * Shows overtime requests for reading only, using the same row layout as the leave approval list.
 * Each row shows the submit time, the hours, the person, the settle type and the overtime date,
 * plus a status text, colour and icon chosen by result. For results 0, 1 and 2 the pass/reject
 * area is hidden, and no click handlers are set anywhere in the adapter. clear empties the
 * caller's list in place and redraws.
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
import zennono.com.cn.task.bean.GetIncreaseWorkBean;

import java.util.List;

public class OvertimeListAdapter extends BaseAdapter {
    Context mContext;
    List<GetIncreaseWorkBean.ListBean> mDatalist;
    LayoutInflater mInflater;

    public OvertimeListAdapter(Context ct, List<GetIncreaseWorkBean.ListBean> datalist) {
        mContext = ct;
        mDatalist = datalist;
        mInflater = LayoutInflater.from(ct);
    }

/**
 * Empties the list passed to the constructor in place, then redraws.
 */
public void clear(){
        mDatalist.clear();
    notifyDataSetChanged();
}


    @Override
    public int getCount() {
        return mDatalist == null ? 0 : mDatalist.size();
    }

    @Override
    public GetIncreaseWorkBean.ListBean getItem(int position) {
        return mDatalist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The leave row layout is reused here, and its hint labels are overwritten further
            // down for overtime.
            convertView = View.inflate(mContext, R.layout.recycleview_myleavelistitem, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tv_subTime.setText(mDatalist.get(position).getTime() + "");
        // The duration is placed between 加班 and 时, so a duration of 2 shows "加班2时".
        holder.tv_name.setText("加班" + mDatalist.get(position).getDuration() + "时");

        // Each handled result hides ll_chose and view_line, so these rows have no pass/reject
        // buttons, unlike the leave approval list.
        if (mDatalist.get(position).getResult() == 0) {
            holder.tv_status.setText("待审批");
            holder.tv_status.setTextColor(mInflater.getContext().getResources().getColor(R.color.orangee00));

            holder.iv_status.setImageResource(R.mipmap.icon_wait);
            holder.ll_chose.setVisibility(View.GONE);

            holder.view_line.setVisibility(View.GONE);
        } else if (mDatalist.get(position).getResult() == 1) {
            holder.tv_status.setText("已通过");
            holder.tv_status.setTextColor(mInflater.getContext().getResources().getColor(R.color.green93e));

            holder.iv_status.setImageResource(R.mipmap.icon_pass);
            holder.ll_chose.setVisibility(View.GONE);

            holder.view_line.setVisibility(View.GONE);


        } else if (mDatalist.get(position).getResult() == 2) {
            holder.tv_status.setText("未通过");
            holder.tv_status.setTextColor(mInflater.getContext().getResources().getColor(R.color.black));

            holder.iv_status.setImageResource(R.mipmap.icon_nopass);

            holder.ll_chose.setVisibility(View.GONE);

            holder.view_line.setVisibility(View.GONE);

        }

        holder.tv_person.setText(mDatalist.get(position).getStaffNames() + "");
        // The shared layout's hint labels are overwritten with the overtime labels on every bind.
        holder.tv_type_hint.setText("结算方式：");

        // Settle type 1 shows 加班费 and 0 shows 调休. Any other value leaves tv_type unchanged.
        if (mDatalist.get(position).getSettleType() == 1) {
            holder.tv_type.setText("加班费");
        } else if (mDatalist.get(position).getSettleType() == 0) {
            holder.tv_type.setText("调休");
        }

        holder.tv_time_hint.setText("加班日期：");

        holder.tv_time.setText(mDatalist.get(position).getDate() + "");
        return convertView;
    }

    /**
     * Looks up the row's child views once, when the row is inflated.
     */
    static class ViewHolder {
        public TextView tv_person_hint;
        public TextView tv_person;        public TextView tv_type;        public TextView tv_type_hint;

        public TextView tv_name;
        public TextView tv_status;
        public ImageView iv_status;
        public TextView tv_time_hint;
        public TextView tv_subTime;

        public TextView tv_time;        public LinearLayout ll_chose;
        public TextView tv_no_pass;
        public TextView tv_pass;
        public View view_line;

        public ViewHolder(View view) {
            tv_person_hint = view.findViewById(R.id.tv_person_hint);
            tv_person = view.findViewById(R.id.tv_person);
            tv_type = view.findViewById(R.id.tv_type);
            tv_type_hint = view.findViewById(R.id.tv_type_hint);

            tv_name = view.findViewById(R.id.tv_name);
            tv_status = view.findViewById(R.id.tv_status);
            iv_status = view.findViewById(R.id.iv_status);
            tv_time_hint = view.findViewById(R.id.tv_time_hint);
            tv_subTime = view.findViewById(R.id.tv_subTime);

            tv_time = view.findViewById(R.id.tv_time);
            tv_no_pass = view.findViewById(R.id.tv_no_pass);
            tv_pass= view.findViewById(R.id.tv_pass);


            view_line = view.findViewById(R.id.view_line);
            ll_chose = view.findViewById(R.id.ll_chose);
        }
    }
}
