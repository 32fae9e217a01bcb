/*
 * Lists the handled steps of an event flow through HomeDaiBanAdapter.row. The title joins the step
 * number and name, so 2 and "Review" give "2. Review". The time slot carries the fixed word
 * "handled", and the content view is hidden.
 */
package zennono.com.cn.task.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import zennono.com.cn.task.work.job.emergency.entity.EmergencyEventDisposeResponse;

import java.util.List;

/**
 * 事件流程已处理的环节
 */
public class FlowPathDetailAdapter extends BaseAdapter {
    private Context mContext;
    private List<EmergencyEventDisposeResponse.HandlerNodeList> mData;

    public FlowPathDetailAdapter(Context context, List<EmergencyEventDisposeResponse.HandlerNodeList> data) {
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
        EmergencyEventDisposeResponse.HandlerNodeList node = mData.get(position);
        // Passing null as the content hides that view in the shared row.
        return HomeDaiBanAdapter.row(mContext, convertView, parent, node.getNumber() + ". " + node.getName(), "已处理", null);
    }
}
