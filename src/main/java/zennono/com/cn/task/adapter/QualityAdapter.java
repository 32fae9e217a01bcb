/*
 * Binds patrol records into item_quality rows. Each newly inflated row gets a holder that finds
 * its four TextViews once, and that holder is reused when ListView hands the row back for
 * recycling. The list is kept by reference, so clear empties the caller's list too.
 */
package zennono.com.cn.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import zennono.com.cn.task.R;
import zennono.com.cn.task.bean.QualityBean;

import java.util.List;

/**
 * 巡查记录列表，每行显示巡查类型、时间、地址和巡查人
 */
public class QualityAdapter extends BaseAdapter {

    LayoutInflater mInflater;
    /**
     * The wildcard element type lets a subclass pass a list of a subtype of PatrolListBean, as
     * SeeQualityAdapter does.
     */
    List<? extends QualityBean.PatrolListBean> mDatalist;

    public QualityAdapter(List<? extends QualityBean.PatrolListBean> data, Context context) {
        mInflater = LayoutInflater.from(context);
        mDatalist = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        return mDatalist == null ? 0 : mDatalist.size();
    }

    @Override
    public QualityBean.PatrolListBean getItem(int position) {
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
            // Inflated against the parent without attaching, so the row keeps its XML layout
            // params and ListView adds it itself.
            convertView = mInflater.inflate(R.layout.item_quality, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        QualityBean.PatrolListBean bean = mDatalist.get(position);
        holder.tv_title.setText(bean.getTypeName());
        holder.tv_time.setText(bean.getTime());
        // Joins street and address with one space, e.g. street "Street A" and address "No. 5" give
        // "Street A No. 5".
        holder.tv_address.setText(bean.getStreetName() + " " + bean.getAddress());
        holder.tv_people.setText(bean.getUserName());
        return convertView;
    }

    public void clear() {
        mDatalist.clear();
        notifyDataSetChanged();
    }

    static class ViewHolder {
        TextView tv_title;
        TextView tv_time;
        TextView tv_address;
        TextView tv_people;

        ViewHolder(View view) {
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_address = (TextView) view.findViewById(R.id.tv_address);
            tv_people = (TextView) view.findViewById(R.id.tv_people);
        }
    }
}
