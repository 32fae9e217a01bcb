/*
 * Lists public toilets with name (alias), address, and district plus street. Unlike the sibling
 * adapters it tolerates a missing list: getCount reports zero until setData supplies one, and
 * clear empties the current list and refreshes the widget. Rows are inflated only when no recycled
 * view is given and are bound through a ViewHolder held in the view's tag.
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
import zennono.com.cn.task.bean.work.PublicToiletBean;

import java.util.List;

/**
 * 公厕信息列表：名称、地址、区域街道
 */
public class PublicToiletInfoAdapter extends BaseAdapter {
    private Context mContext;
    private List<PublicToiletBean.DataBean.ListBean> mData;

    public PublicToiletInfoAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<PublicToiletBean.DataBean.ListBean> data) {
        mData = data;
    }

    /**
     * Empties the caller's own list object in place, since setData keeps the reference rather than
     * a copy. It then notifies, so the widget redraws with zero rows.
     */
    public void clear() {
        if (mData != null) {
            mData.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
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
        PublicToiletBean.DataBean.ListBean bean = mData.get(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_public_toilet_info, null, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv_toilet_name.setText(bean.getAlias());
        viewHolder.tv_toilet_address.setText(bean.getAddress());
        // District and street are joined by one space, e.g. "A区" and "B街道" give "A区 B街道".
        viewHolder.tv_toilet_area.setText(bean.getDistrictName() + " " + bean.getStreetName());
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_toilet_name)
        TextView tv_toilet_name;
        @BindView(R.id.tv_toilet_address)
        TextView tv_toilet_address;
        @BindView(R.id.tv_toilet_area)
        TextView tv_toilet_area;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
