/*
 * Supplies an adapter view with one row per emergency event from the list passed to the
 * constructor, which it keeps by reference. getView reuses a recycled row when one is passed in
 * and finds its ViewHolder in the row's tag. Otherwise it inflates item_history_event and binds a
 * new holder through ButterKnife. Each row then gets an icon, a label, a label colour and a
 * background chosen by event type, a start~end date range, the event and plan names, the flow
 * node, the last-modified text and the message count in parentheses.
 */
package zennono.com.cn.task.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import zennono.com.cn.task.R;
import zennono.com.cn.task.bean.EmergencyEventBean;
import zennono.com.cn.task.utils.TimeDateUtils;

import java.util.List;

public class HistoricalAdapter extends BaseAdapter {

    /**
     * Built once from the constructor's context and reused for every row.
     */
    private LayoutInflater mInflater;
    private List<EmergencyEventBean.EventModelListBean> mData;
    /**
     * Kept for the colour and drawable lookups done on every row.
     */
    private Context mContext;

    public HistoricalAdapter(Context mContext, List<EmergencyEventBean.EventModelListBean> mData) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // Expects a non-null list. The row count tracks the list, so later changes show once the
        // adapter is notified.
        return this.mData.size();
    }

    @Override
    public Object getItem(int position) {
        return this.mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the row's place in the list, not the
        // event.
        return position;
    }

    @SuppressLint("ResourceType")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // The bean is read before the row is prepared because the row is filled entirely from it.
        EmergencyEventBean.EventModelListBean bean = mData.get(position);
        // A null convertView means no recycled row is available. Otherwise the holder stored in
        // its tag by an earlier call is reused, which avoids new view lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_history_event, null, false);
            holder = new ViewHolder(convertView);
            // Storing the holder as the tag is what lets the else branch recover it on later
            // calls.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //设置图片，颜色，内容
        switch (bean.getEventType()) {
            // Types 1 to 4 each set all four of icon, label text, label colour and background.
            // Switching a recycled row between these types therefore replaces every one of them.
            case 1:
                holder.iv_image.setImageResource(R.mipmap.zhongda_baozhang);
                holder.tv_name.setText("重大保障");
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.blue4f1));
                holder.rl_name.setBackground(mContext.getResources().getDrawable(R.drawable.event_blue));
                break;
            case 2:
                holder.iv_image.setImageResource(R.mipmap.quyu_dashigu);
                holder.tv_name.setText("区域重大事故");
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.red400));
                holder.rl_name.setBackground(mContext.getResources().getDrawable(R.drawable.event_red));
                break;
            case 3:
                holder.iv_image.setImageResource(R.mipmap.tianqi_bukekli);
                holder.tv_name.setText("天气或不可抗力");
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.green517));
                holder.rl_name.setBackground(mContext.getResources().getDrawable(R.drawable.event_green));
                break;
            case 4:
                holder.iv_image.setImageResource(R.mipmap.qita_tufashijian);
                holder.tv_name.setText("其他突发事件");
                holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.black000));
                holder.rl_name.setBackground(mContext.getResources().getDrawable(R.drawable.event_gray));
                break;
        }
        //开始时间，结束时间
        long startTime = TimeDateUtils.getStringToDate(bean.getStartDate(), "yyyy/MM/dd HH:mm:ss");
        // Both dates are parsed with the full pattern yyyy/MM/dd HH:mm:ss and formatted back with
        // yyyy/MM/dd. The time of day is dropped, and the two day parts are joined by a tilde.
        long endTime = TimeDateUtils.getStringToDate(bean.getEndDate(), "yyyy/MM/dd HH:mm:ss");
        holder.tv_date.setText(TimeDateUtils.getDateToString(startTime, "yyyy/MM/dd") + "~" + TimeDateUtils.getDateToString(endTime, "yyyy/MM/dd"));
        //应急事件名称
        holder.tv_event_name.setText(bean.getEventName());
        //应急方案名
        holder.tv_plan_name.setText(bean.getPlanName());
        //流程节点名
        holder.tv_flow_node.setText(bean.getFlowNodeName());
        //最近修改时间
        holder.tv_modified.setText(bean.getModified());
        //留言数
        holder.tv_message_count.setText("(" + bean.getMessageCount() + ")");
        // This is either the recycled row or the newly inflated one, now filled for this position.
        return convertView;
    }

    /**
     * Holds one row's views so getView can fill them without searching the layout again. The
     * fields are package-visible so the binding class can assign them.
     */
    static class ViewHolder {
        @BindView(R.id.rl_name)
        RelativeLayout rl_name;
        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_event_name)
        TextView tv_event_name;

        @BindView(R.id.tv_plan_name)
        TextView tv_plan_name;
        @BindView(R.id.tv_flow_node)
        TextView tv_flow_node;
        @BindView(R.id.tv_modified)
        TextView tv_modified;
        @BindView(R.id.tv_message_count)
        TextView tv_message_count;

        public ViewHolder(View convertView) {
            // Fills every @BindView field from convertView. A missing id makes construction fail.
            ButterKnife.bind(this, convertView);
        }
    }
}
