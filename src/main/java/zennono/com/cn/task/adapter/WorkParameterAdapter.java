/*
 * Binds work records into item_work_parameter rows: a title plus three issue counts. Each inflated
 * row keeps a holder in its tag, so recycled rows skip the view lookups.
 */
package zennono.com.cn.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import zennono.com.cn.task.R;
import zennono.com.cn.task.bean.WorkParameterBean;

import java.util.List;

/**
 * 工作台账列表，每行显示标题和三项问题数
 */
public class WorkParameterAdapter extends BaseAdapter {

    LayoutInflater mInflater;
    List<WorkParameterBean.WorkRecordBean> mDatalist;

    public WorkParameterAdapter(List<WorkParameterBean.WorkRecordBean> data, Context context) {
        mInflater = LayoutInflater.from(context);
        mDatalist = data;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be shown before data arrives.
        return mDatalist == null ? 0 : mDatalist.size();
    }

    @Override
    public WorkParameterBean.WorkRecordBean getItem(int position) {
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
            // Inflated against the parent without attaching, so the XML layout params are kept and
            // ListView adds the row itself.
            convertView = mInflater.inflate(R.layout.item_work_parameter, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        WorkParameterBean.WorkRecordBean bean = mDatalist.get(position);
        holder.tv_title.setText(bean.getWorkRecordTitle());
        holder.tv_sbwt.setText(bean.getReportIssueNumber());//上报问题
        holder.tv_zxjjwt.setText(bean.getSelfHandleIssueNumber());//自行解决
        holder.tv_yzgwt.setText(bean.getFinishIssueNumber());//已整改
        return convertView;
    }

    /**
     * The list is the caller's own object, so this empties it for the caller as well. Call it only
     * after a non-null list was given.
     */
    public void clear() {
        mDatalist.clear();
        notifyDataSetChanged();
    }

    /**
     * Static, and holds only the four TextViews found by id once per inflated row.
     */
    static class ViewHolder {
        TextView tv_title;
        TextView tv_sbwt;
        TextView tv_zxjjwt;
        TextView tv_yzgwt;

        ViewHolder(View view) {
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_sbwt = (TextView) view.findViewById(R.id.tv_sbwt);
            tv_zxjjwt = (TextView) view.findViewById(R.id.tv_zxjjwt);
            tv_yzgwt = (TextView) view.findViewById(R.id.tv_yzgwt);
        }
    }
}
