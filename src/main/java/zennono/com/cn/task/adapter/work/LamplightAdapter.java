/*
 * Lists a toilet's switchable devices as rows of item_env_control, each showing the device's
 * groupType followed by a device word, and its on or off state. The device word comes from the
 * overridable getDeviceName, which VentilateAdapter replaces so the same row code serves
 * ventilation. getView builds and reuses rows through a ViewHolder kept in the view's tag.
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
import zennono.com.cn.task.bean.ControlListInfoBean;

import java.util.List;

/**
 * 灯光开关：位置、开关状态
 */
public class LamplightAdapter extends BaseAdapter {
    private Context mContext;
    private List<ControlListInfoBean.DataBean.EpListBean> mData;

    public LamplightAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the given list as is and does not notify the widget, so call notifyDataSetChanged
     * after it.
     */
    public void setData(List<ControlListInfoBean.DataBean.EpListBean> data) {
        mData = data;
    }

    /**
     * 行里显示的设备名称
     */
    protected String getDeviceName() {
        return "灯光";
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
        ControlListInfoBean.DataBean.EpListBean bean = mData.get(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_env_control, null, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Concatenates with no separator: a groupType of "A" gives "A灯光" here and "A通风" in
        // VentilateAdapter, and a null groupType shows as "null".
        viewHolder.tv_device_name.setText(bean.getGroupType() + getDeviceName());
        viewHolder.tv_device_state.setText(bean.isOn() ? "已打开" : "已关闭");
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_device_name)
        TextView tv_device_name;
        @BindView(R.id.tv_device_state)
        TextView tv_device_state;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
