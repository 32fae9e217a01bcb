/*
 * Binds cleaning records into item_toilet_log rows with project, person and a start-to-end time
 * span. A ButterKnife holder kept in each row's tag is reused on recycled rows.
 */
package zennono.com.cn.task.adapter.work;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import zennono.com.cn.task.R;
import zennono.com.cn.task.bean.work.DailyCleaningBean;

import java.util.List;

/**
 * 日常保洁作业记录：作业项目、人员、起止时间
 */
public class DailyCleaningAdapter extends BaseAdapter {
    private Context mContext;
    private List<DailyCleaningBean.RecordListBean> mData;

    public DailyCleaningAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<DailyCleaningBean.RecordListBean> data) {
        // Stores the reference only and doesn't redraw, so callers call notifyDataSetChanged
        // afterwards.
        mData = data;
    }

    @Override
    public int getCount() {
        // No null check here, so setData must run before the adapter is attached or asked for a
        // count.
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
        DailyCleaningBean.RecordListBean bean = mData.get(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            // Shares item_toilet_log with DataAcquisitionAdapter, which fills the same three views
            // with other fields.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_toilet_log, null, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv_log_project.setText(bean.getCleanContent());
        viewHolder.tv_log_personnel.setText(bean.getCleanPerson());
        // Joins the two times with " - ", e.g. start "08:00" and end "10:00" give "08:00 - 10:00".
        viewHolder.tv_log_time.setText(bean.getCleanStartTime() + " - " + bean.getCleanEndTime());
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_log_project)
        TextView tv_log_project;
        @BindView(R.id.tv_log_personnel)
        TextView tv_log_personnel;
        @BindView(R.id.tv_log_time)
        TextView tv_log_time;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
