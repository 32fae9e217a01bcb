/*
 * Reuses the item_toilet_log row for data records: the facility goes in the project slot, the
 * filler in the personnel slot, and district plus street in the time slot. A ButterKnife holder on
 * each inflated row is reused when the view is recycled.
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
import zennono.com.cn.task.bean.work.DataAcquisitionBean;

import java.util.List;

/**
 * 在线数据采集记录：公厕、区域街道、填报人员
 */
public class DataAcquisitionAdapter extends BaseAdapter {
    private Context mContext;
    private List<DataAcquisitionBean.DataBean.ListBean> mData;

    public DataAcquisitionAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<DataAcquisitionBean.DataBean.ListBean> data) {
        // Only stores the reference; the caller must call notifyDataSetChanged for the list to
        // redraw.
        mData = data;
    }

    @Override
    public int getCount() {
        // Unlike DailyCleaningAdapter, a null list counts as zero rows, so this adapter can be
        // attached before setData.
        return mData == null ? 0 : mData.size();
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
        DataAcquisitionBean.DataBean.ListBean bean = mData.get(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_toilet_log, null, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv_log_project.setText(bean.getFacilityName());
        viewHolder.tv_log_personnel.setText(bean.getUserName());
        // Joins district and street with one space, e.g. "District A" and "Street B" give
        // "District A Street B".
        viewHolder.tv_log_time.setText(bean.getDistrictName() + " " + bean.getStreetName());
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
