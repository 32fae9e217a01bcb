/*
 * Lists the approval records of one overtime request, using a ButterKnife-bound ViewHolder on
 * recycled rows. Each row shows the decision as text, the company, group and staff names on one
 * line, and the record time split into a date part and an hour:minute part. clear empties the list
 * passed to the constructor in place and redraws.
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
import zennono.com.cn.task.bean.GetApproveIncreaseWorkInfoBean;

import java.util.List;

public class OvertimeDetailAdapter extends BaseAdapter {
    LayoutInflater mInflater;
    List<GetApproveIncreaseWorkInfoBean.ListBean> mDatalist;


    public OvertimeDetailAdapter(Context ct, List<GetApproveIncreaseWorkInfoBean.ListBean> datalist) {
        mInflater = LayoutInflater.from(ct);
        mDatalist = datalist;
    }

    @Override
    public int getCount() {
        // A null list is reported as empty instead of throwing.
        return mDatalist == null ? 0 : mDatalist.size();
    }

    @Override
    public GetApproveIncreaseWorkInfoBean.ListBean getItem(int position) {
        return mDatalist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A row is inflated and bound only when there is no view to recycle; otherwise the
            // holder stored as the tag is reused.
            convertView = mInflater.inflate(R.layout.recycleview_overtime_detail, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Result 1 shows 通过 and 2 shows 不通过. Any other value clears the text, so a recycled row
        // does not keep its previous text.
        if (mDatalist.get(position).getResult()==1){
            holder.tvOversc.setText("通过");
        }else  if (mDatalist.get(position).getResult()==2){
            holder.tvOversc.setText("不通过");
        }else {
            holder.tvOversc.setText("");
        }

        // Company and group are separated by two spaces, and group and staff names by one. A null
        // part shows as "null" through string concatenation.
        holder.tvOverpsc.setText(mDatalist.get(position).getCompanyName()+"  "+mDatalist.get(position).getGroupName()+" "+mDatalist.get(position).getStaffNames());
        // The time string is read by fixed offsets: characters 0 to 9 become the date and
        // characters 11 to 15 ("HH:mm") the time. getTime must be at least 16 characters long, or
        // substring throws.
        holder.tvData.setText(mDatalist.get(position).getTime().substring(0,10));
        holder.tvHourMin.setText(mDatalist.get(position).getTime().substring(11,16));






        return convertView;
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
            ButterKnife.bind(this,view);

        }
    }

    /**
     * Empties the caller's list in place, then redraws, so getCount reports 0 afterwards.
     */
    public void clear() {
        mDatalist.clear();
        notifyDataSetChanged();
    }
}
