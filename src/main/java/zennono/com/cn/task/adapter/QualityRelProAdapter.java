/*
 * Binds reported issues into the item_quality layout and reuses each recycled row's holder. The
 * title joins issue type and point with a space, and the numeric state becomes a label through a
 * fixed table.
 */
package zennono.com.cn.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import zennono.com.cn.task.R;
import zennono.com.cn.task.bean.RelProListBean;

import java.util.List;

/**
 * 问题列表，每行显示问题类型和问题点、状态、上报时间和地址
 */
public class QualityRelProAdapter extends BaseAdapter {

    /**
     * Indexed by the issue's numeric state, so state 0 shows "已退回" and state 4 shows "已整改".
     */
    private static final String[] STATES = {"已退回", "已上报", "处置中", "待复查", "已整改"};
    LayoutInflater mInflater;
    List<RelProListBean.IssueListBean> mDatalist;

    public QualityRelProAdapter(List<RelProListBean.IssueListBean> data, Context context) {
        mInflater = LayoutInflater.from(context);
        mDatalist = data;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return mDatalist == null ? 0 : mDatalist.size();
    }

    @Override
    public RelProListBean.IssueListBean getItem(int position) {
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
            convertView = mInflater.inflate(R.layout.item_quality, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RelProListBean.IssueListBean bean = mDatalist.get(position);
        holder.tv_title.setText(bean.getTypeName() + " " + bean.getPointName());
        // State 2 gives "处置中", while -1 or 5 fail the bounds check and show an empty string
        // instead of throwing.
        holder.tv_state.setText(bean.getState() >= 0 && bean.getState() < STATES.length ? STATES[bean.getState()] : "");
        holder.tv_time.setText(bean.getReportTime());
        holder.tv_address.setText(bean.getAddress());
        return convertView;
    }

    //清空时同时清空调用者传入的列表
    public void clear() {
        mDatalist.clear();
        notifyDataSetChanged();
    }

    static class ViewHolder {
        TextView tv_title;
        TextView tv_state;
        TextView tv_time;
        TextView tv_address;

        /**
         * item_quality must contain tv_state for these rows, because its text is set on every
         * bind.
         */
        ViewHolder(View view) {
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_state = (TextView) view.findViewById(R.id.tv_state);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_address = (TextView) view.findViewById(R.id.tv_address);
        }
    }
}
