/*
 * Shows one row per record of the list given to the constructor. getView recycles rows through a
 * ViewHolder kept in the row's tag. It sets a result label from the record's result code and a
 * line joining company, group and staff names. It also splits the record's time string into a date
 * part and an hour-minute part. clear empties the same list object in place and tells the attached
 * view to redraw.
 */
package zennono.com.cn.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import zennono.com.cn.task.R;
import zennono.com.cn.task.bean.GetApproveWorkHolidayInfoBean;

import java.util.ArrayList;
import java.util.List;

public class HolidayDetailAdapter extends BaseAdapter {
    LayoutInflater mInflater;
    List<GetApproveWorkHolidayInfoBean.ListBean> mDatalist;

    public HolidayDetailAdapter(Context mContext, ArrayList<GetApproveWorkHolidayInfoBean.ListBean> overtimes) {
        this.mInflater = LayoutInflater.from(mContext);
        this.mDatalist = overtimes;

    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return mDatalist == null ? 0 : mDatalist.size();
    }

    @Override
    public GetApproveWorkHolidayInfoBean.ListBean getItem(int position) {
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
            // Passing parent without attaching lets the row take layout parameters suited to the
            // list.
            convertView = mInflater.inflate(R.layout.recycleview_overtime_detail, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //通过还是未通过
        if (mDatalist.get(position).getResult() == 1) {
            holder.tvOversc.setText("通过");
        } else if (mDatalist.get(position).getResult() == 2) {
            holder.tvOversc.setText("不通过");
        } else {
            holder.tvOversc.setText("");
        }
        // Company and group are separated by two spaces, and group and staff names by one.
        holder.tvOverpsc.setText(mDatalist.get(position).getCompanyName() + "  " +
                mDatalist.get(position).getGroupName() + " " + mDatalist.get(position).getStaffNames());
        // getTime must have at least 16 characters or substring throws. Characters 0 to 9 go to
        // the date, and 11 to 15 ("HH:mm") go to the hour field.
        holder.tvData.setText(mDatalist.get(position).getTime().substring(0, 10));
        holder.tvHourMin.setText(mDatalist.get(position).getTime().substring(11, 16));

        return convertView;
    }


    public void clear() {
        // This empties the list object passed to the constructor, so the caller's list is cleared
        // as well. It requires that list to be non-null.
        mDatalist.clear();
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.updash)
        View updash;
        @BindView(R.id.tv_hour_min)
        TextView tvHourMin;
        @BindView(R.id.tv_data)
        TextView tvData;
        @BindView(R.id.downdash)
        View downdash;
        @BindView(R.id.tv_oversc)
        TextView tvOversc;
        @BindView(R.id.tv_overpsc)
        TextView tvOverpsc;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
