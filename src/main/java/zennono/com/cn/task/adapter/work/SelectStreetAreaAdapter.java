/*
 * Shows departments and staff in one list using two row layouts. getItemViewType marks an entry as
 * a department when its isGroup equals "yes" and as a person otherwise. getView uses that type to
 * pick both the layout and the name field, and the widget recycles views by type, so a department
 * row is not handed back for a person.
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
import zennono.com.cn.task.bean.work.StreetAreaBean;

import java.util.List;

/**
 * 部门和人员在一个列表里：部门行（isGroup "yes"）显示部门名，人员行显示人员名
 */
public class SelectStreetAreaAdapter extends BaseAdapter {
    private Context mContext;
    private List<StreetAreaBean> mData;

    public SelectStreetAreaAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<StreetAreaBean> data) {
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
    public int getViewTypeCount() {
        // Two types, matching the 0 and 1 that getItemViewType returns.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the exact lowercase "yes" counts as a department; "YES", null or any other value
        // gives type 1, a person row.
        return "yes".equals(mData.get(position).getIsGroup()) ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StreetAreaBean bean = mData.get(position);
        boolean isGroup = getItemViewType(position) == 0;
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(isGroup ? R.layout.item_street_area_group : R.layout.item_street_area_staff, null, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // A recycled view passed here has the same type as this position, so its ViewHolder
            // fits the layout.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv_name.setText(isGroup ? bean.getGroupName() : bean.getStaffName());
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
