/*
 * Lists emergency tasks, filling a reused row from each EmergencyTaskModelListBean. A row is
 * inflated only when no recycled view is offered. Every field is set on each bind, so no text
 * carries over from an earlier item.
 */
package zennono.com.cn.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import zennono.com.cn.task.R;
import zennono.com.cn.task.bean.EmergencyTaskBean;

import java.util.List;

/**
 * 应急任务列表（应急事件首页、任务情况），一行同应急任务页的行
 */
public class EmergencyTaskAdapter extends BaseAdapter {
    private Context mContext;
    private List<EmergencyTaskBean.EmergencyTaskModelListBean> mData;

    public EmergencyTaskAdapter(Context context, List<EmergencyTaskBean.EmergencyTaskModelListBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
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
        if (convertView == null) {
            // Inflated against the parent without attaching, so the row keeps its layout params.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_emeraency_main, parent, false);
        }
        EmergencyTaskBean.EmergencyTaskModelListBean bean = mData.get(position);
        ((TextView) convertView.findViewById(R.id.item_emergency_time_tv)).setText(bean.getCreated());
        ((TextView) convertView.findViewById(R.id.item_emergency_state)).setText(bean.getFlowNodeName());
        ((TextView) convertView.findViewById(R.id.item_emergency_event)).setText("[" + bean.getEventName() + "]");
        ((TextView) convertView.findViewById(R.id.item_emergency_event_content)).setText(bean.getTaskName());
        ((TextView) convertView.findViewById(R.id.item_emergency_task_content)).setText(bean.getTaskName());
        ((TextView) convertView.findViewById(R.id.item_emergency_span_content)).setText(bean.getStartDate() + "~" + bean.getEndDate());
        ((TextView) convertView.findViewById(R.id.item_emergency_street_content)).setText(bean.getRegionLocaleName());
        return convertView;
    }
}
