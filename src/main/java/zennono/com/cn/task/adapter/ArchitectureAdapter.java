/*
 * Fills muck transport rows from a list of MuckArrayBean, reusing row views through a ViewHolder
 * kept in the view's tag. getView sets the common text fields for every type. It shows the car
 * count and tonnage block only when type is 1 and hides it otherwise, so a recycled row never
 * keeps a block meant for another type. The list is held by reference, so a caller that changes it
 * must call notifyDataSetChanged; CreateTransportAdapter also reads common directly.
 */
package zennono.com.cn.task.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import zennono.com.cn.task.R;
import zennono.com.cn.task.bean.MuckTransportBean;

import java.util.List;

/**
 * 渣土运输的一行：时间、单位、工程、地址、种类、消纳点；type 1（处置记录）再加车数和吨数
 */
public class ArchitectureAdapter extends BaseAdapter {
    Context context;
    List<MuckTransportBean.MuckArrayBean> common;
    /**
     * Fixed at construction: 1 shows the count block, and any other value hides it.
     */
    int type;

    public ArchitectureAdapter(Context context, List<MuckTransportBean.MuckArrayBean> common, int type) {
        this.context = context;
        this.common = common;
        this.type = type;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return common == null ? 0 : common.size();
    }

    @Override
    public Object getItem(int position) {
        return common.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated without a parent. The tag set below is what lets later calls skip the view
            // lookups.
            convertView = View.inflate(context, R.layout.listview_muckitem, null);
            viewHolder.tv_time = convertView.findViewById(R.id.tv_time);
            viewHolder.tv_company = convertView.findViewById(R.id.tv_company);
            viewHolder.tv_name = convertView.findViewById(R.id.tv_name);
            viewHolder.tv_address = convertView.findViewById(R.id.tv_address);
            viewHolder.tv_type = convertView.findViewById(R.id.tv_type);
            viewHolder.tv_unload = convertView.findViewById(R.id.tv_unload);
            viewHolder.ll_count = convertView.findViewById(R.id.ll_count);
            viewHolder.tv_carcount = convertView.findViewById(R.id.tv_carcount);
            viewHolder.tv_tonweight = convertView.findViewById(R.id.tv_tonweight);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        MuckTransportBean.MuckArrayBean bean = common.get(position);
        viewHolder.tv_time.setText(bean.getTime());
        // When companyName is null the whole line is blank, user name included. Otherwise company
        // "Co1" and user "u1" show as "Co1 u1".
        viewHolder.tv_company.setText(bean.getCompanyName() == null ? "" : bean.getCompanyName() + " " + bean.getUserName());
        viewHolder.tv_name.setText(bean.getName());
        viewHolder.tv_address.setText(bean.getAddress());
        viewHolder.tv_type.setText(bean.getTypeName());
        viewHolder.tv_unload.setText(bean.getUnloadName());
        // Both branches set visibility because convertView may come from an earlier row.
        if (type == 1) {
            viewHolder.ll_count.setVisibility(View.VISIBLE);
            // Each value is joined to its unit word, so a car count of 3 shows as "3车".
            viewHolder.tv_carcount.setText(bean.getCarCount() + "车");
            viewHolder.tv_tonweight.setText(bean.getTonWeight() + "吨");
        } else {
            viewHolder.ll_count.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Caches a row's child views so findViewById runs once per inflated row.
     */
    class ViewHolder {
        TextView tv_time;
        TextView tv_company;
        TextView tv_name;
        TextView tv_address;
        TextView tv_type;
        TextView tv_unload;
        View ll_count;
        TextView tv_carcount;
        TextView tv_tonweight;
    }
}
