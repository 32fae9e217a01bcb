/*
 * Lists leave requests for approval, showing each staff name and a status word. The status word
 * depends only on the adapter's type, not on each request. The list is held by reference; clear
 * empties it in place and refreshes.
 */
package zennono.com.cn.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import zennono.com.cn.task.R;
import zennono.com.cn.task.bean.LeaveApprovalBean;

import java.util.List;

/**
 * 请假审核列表；type 0 为待审核，1 为审核历史
 */
public class LeaveApprovalAdapter extends BaseAdapter {
    private List<LeaveApprovalBean.HolidayListBean> mList;
    private Context mContext;
    private int type;

    public LeaveApprovalAdapter(List<LeaveApprovalBean.HolidayListBean> list, Context context, int type) {
        mList = list;
        mContext = context;
        this.type = type;
    }

    public void clear() {
        // This empties the caller's list too, so the list must not be null.
        mList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.recycleview_myleavelistitem, parent, false);
            // The selection area is hidden once, when the row is inflated. Reused rows stay hidden
            // because nothing here shows it again.
            convertView.findViewById(R.id.ll_chose).setVisibility(View.GONE);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(mList.get(position).getStaffName());
        ((TextView) convertView.findViewById(R.id.tv_status)).setText(type == 0 ? "待审批" : "已审批");
        return convertView;
    }
}
