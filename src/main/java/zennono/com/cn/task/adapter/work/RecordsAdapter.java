/*
 * Shows repair records in a list, one row per RecordListBean from the list handed to setData. Each
 * row shows the repair content, the person who started it and the creation time. The status label,
 * its color and the lower detail section depend on isRepaired and repairedType. An unrepaired
 * record hides that section; repairedType 0 or 1 shows the finishing person and end time under a
 * repair-time label, and type 2 shows the starting person and start time under a submit-time
 * label.
 */
package zennono.com.cn.task.adapter.work;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import zennono.com.cn.task.R;
import zennono.com.cn.task.bean.work.RecordsBean;

import java.util.List;

public class RecordsAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Null until setData runs, and getCount reads it directly, so setData must come before the
     * adapter is attached or asked for its count.
     */
    private List<RecordsBean.RecordListBean> mData;

    public RecordsAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list rather than a copy and does not call notifyDataSetChanged, so the
     * caller must refresh the list after replacing or changing the data.
     */
    public void setData(List<RecordsBean.RecordListBean> data) {
        mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecordsBean.RecordListBean recordListBean = mData.get(position);
        ViewHolder viewHolder;
        // Views are reused across rows, which is why every branch below sets the visibility of
        // rl_layout and the color of the status label rather than relying on the layout defaults.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_records, null, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv_records_project.setText(recordListBean.getRepairContent());
        viewHolder.tv_records_personnel.setText(recordListBean.getRepairStartPerson());
        viewHolder.tv_records_time.setText(recordListBean.getCreated());
        // isRepaired 0 gives the red not-repaired label with no detail section; any other value
        // goes on to the repairedType switch.
        if (recordListBean.getIsRepaired()==0){
            viewHolder.rl_layout.setVisibility(View.GONE);
            viewHolder.tv_records_type.setTextColor(mContext.getResources().getColor(R.color.red000));
            viewHolder.tv_records_type.setText("未修复");
        }else {
            // A repairedType other than 0, 1 or 2 matches no case, so the status and detail views
            // keep whatever a reused row last showed.
            switch (recordListBean.getRepairedType()) {
                case 0:
                    viewHolder.rl_layout.setVisibility(View.VISIBLE);
                    viewHolder.tv_records_type.setText("自行修复");
                    viewHolder.tv_records_type.setTextColor(mContext.getResources().getColor(R.color.green517));
                    viewHolder.tv_submit_personnel.setText(recordListBean.getRepairEndPerson());
                    viewHolder.text4.setText("修复时间:");
                    viewHolder.tv_repair_time.setText(recordListBean.getRepairEndTime());
                    break;
                case 1:
                    viewHolder.rl_layout.setVisibility(View.VISIBLE);
                    viewHolder.tv_records_type.setText("报修修复");
                    viewHolder.tv_records_type.setTextColor(mContext.getResources().getColor(R.color.green517));
                    viewHolder.tv_submit_personnel.setText(recordListBean.getRepairEndPerson());
                    viewHolder.text4.setText("修复时间:");
                    viewHolder.tv_repair_time.setText(recordListBean.getRepairEndTime());
                    break;
                case 2:
                    viewHolder.rl_layout.setVisibility(View.VISIBLE);
                    viewHolder.tv_records_type.setText("来人未修复");
                    viewHolder.tv_records_type.setTextColor(mContext.getResources().getColor(R.color.red000));
                    viewHolder.tv_submit_personnel.setText(recordListBean.getRepairStartPerson());
                    viewHolder.text4.setText("提交时间:");
                    viewHolder.tv_repair_time.setText(recordListBean.getRepairStartTime());
                    break;
            }
        }
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_records_project)
        TextView tv_records_project;
        @BindView(R.id.tv_records_type)
        TextView tv_records_type;
        @BindView(R.id.tv_records_personnel)
        TextView tv_records_personnel;
        @BindView(R.id.tv_records_time)
        TextView tv_records_time;
        @BindView(R.id.tv_submit_personnel)
        TextView tv_submit_personnel;
        @BindView(R.id.tv_repair_time)
        TextView tv_repair_time;
        @BindView(R.id.text4)
        TextView text4;
        @BindView(R.id.rl_layout)
        RelativeLayout rl_layout;

        /**
         * Fills the annotated fields from the row view through ButterKnife; each id must exist in
         * item_records.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
