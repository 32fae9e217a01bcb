/*
 * Binds alarms into item_warning rows showing facility, content and time. ButterKnife fills the
 * holder's fields once per inflated row, and that holder is reused on recycled rows.
 */
package zennono.com.cn.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import zennono.com.cn.task.R;
import zennono.com.cn.task.bean.WarningBean;

import java.util.List;

/**
 * 预警列表：设施、报警内容、时间
 */
public class WarningAdapter extends BaseAdapter {
    private Context mContext;
    private List<WarningBean.DataBean.ListBean> mData;

    public WarningAdapter(List<WarningBean.DataBean.ListBean> data, Context context) {
        mData = data;
        mContext = context;
    }

    @Override
    public int getCount() {
        // No null check here, so the list passed in must be non-null.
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
        WarningBean.DataBean.ListBean bean = mData.get(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_warning, null, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv_warning_name.setText(bean.getFacilityName());
        viewHolder.tv_warning_content.setText(bean.getAlarmContent());
        viewHolder.tv_warning_time.setText(bean.getAlarmTime());
        return convertView;
    }

    /**
     * The fields stay package-visible because ButterKnife's generated binder assigns them
     * directly. Binding fails if an annotated id is absent from item_warning.
     */
    class ViewHolder {
        @BindView(R.id.tv_warning_name)
        TextView tv_warning_name;
        @BindView(R.id.tv_warning_content)
        TextView tv_warning_content;
        @BindView(R.id.tv_warning_time)
        TextView tv_warning_time;

        /**
         * Runs only for newly inflated rows, so each lookup happens once per view.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
