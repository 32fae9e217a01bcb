/*
 * Shows management-department check records in the same item_toilet_log row as the self-inspection
 * list, but packs three ratings into the first field. getView inflates a row only when there is no
 * recycled view and binds it through a ViewHolder kept as the view's tag. setData stores the list
 * without notifying the widget.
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
import zennono.com.cn.task.bean.work.ManagementCheckBean;

import java.util.List;

/**
 * 管理部门检查记录：卫生、设备、人员服务情况，检查人员和时间
 */
public class ManagementCheckAdapter extends BaseAdapter {
    private Context mContext;
    private List<ManagementCheckBean.RecordListBean> mData;

    public ManagementCheckAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<ManagementCheckBean.RecordListBean> data) {
        mData = data;
    }

    @Override
    public int getCount() {
        // setData must have been called with a non-null list before the widget asks for the count.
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
        ManagementCheckBean.RecordListBean bean = mData.get(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_toilet_log, null, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Joins the hygiene, equipment and service values with labels and two spaces. For example
        // 好, 良 and 好 give "卫生:好  设备:良  人员服务:好", and a null value prints as "null".
        viewHolder.tv_log_project.setText("卫生:" + bean.getHygiene() + "  设备:" + bean.getEquipment() + "  人员服务:" + bean.getService());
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
