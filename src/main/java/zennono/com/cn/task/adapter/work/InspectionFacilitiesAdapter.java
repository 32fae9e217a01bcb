/*
 * Shows self-inspection records as rows of the item_toilet_log layout: checked content, checking
 * person and check time. The list widget asks getCount for the size and getView for each row.
 * getView inflates a row only when no recycled view is passed in, and keeps the row's three
 * TextViews in a ViewHolder stored as the view's tag so later calls skip the lookups.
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
import zennono.com.cn.task.bean.work.InspectionFacilitiesBean;

import java.util.List;

/**
 * 设备设施自查记录：检查项目、人员、时间
 */
public class InspectionFacilitiesAdapter extends BaseAdapter {
    private Context mContext;
    private List<InspectionFacilitiesBean.RecordListBean> mData;

    public InspectionFacilitiesAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces the list reference without calling notifyDataSetChanged, so the caller must notify
     * the widget afterwards. The list is kept, not copied, and must be non-null before getCount
     * runs.
     */
    public void setData(List<InspectionFacilitiesBean.RecordListBean> data) {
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
        InspectionFacilitiesBean.RecordListBean bean = mData.get(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated with a null parent, so layout params from the list widget are not applied
            // to the row's root view.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_toilet_log, null, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv_log_project.setText(bean.getCheckContent());
        viewHolder.tv_log_personnel.setText(bean.getCheckPerson());
        viewHolder.tv_log_time.setText(bean.getCheckTime());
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
