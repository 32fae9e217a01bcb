/*
 * Shows vehicle alarm records in a RecyclerView, one expandable row per PagingAlarmsEntity.
 * onCreateViewHolder inflates item_car_exception, and the ViewHolder binds its views through
 * ButterKnife. onBindViewHolder fills in the plate, the alarm type label, the start and end text
 * and the description, then resets the row to collapsed. Tapping the arrow CheckBox toggles its
 * checked state, and the listener reads that state to show or hide the detail panel and swap the
 * arrow image. The datas list is shared with the caller by reference, and notifyData replaces it
 * and redraws the list.
 */
package zennono.com.cn.task.work.manage.car.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import zennono.com.cn.task.R;
import zennono.com.cn.task.utils.Logger;
import zennono.com.cn.task.work.manage.car.entity.PagingAlarmsResponse;

import java.util.List;

public class CarExceptionAdapter extends RecyclerView.Adapter<CarExceptionAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Kept by reference, not copied. getItemCount treats null as empty, but onBindViewHolder and
     * notifyData call methods on it directly.
     */
    private List<PagingAlarmsResponse.PagingAlarmsEntity> datas;

    public CarExceptionAdapter(Context context, List<PagingAlarmsResponse.PagingAlarmsEntity> lists) {
        this.mContext = context;
        this.datas = lists;
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is passed
        // only so the row's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_exception, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        PagingAlarmsResponse.PagingAlarmsEntity entity = datas.get(position);
        holder.tv_item_cat_exception_num.setText(entity.getVehicleNo());
        // Maps alarm status codes 8 to 12, and 0, to fixed labels. Other codes clear the type
        // text.
        switch (entity.getAlarmStatus()){
            case 8:
                holder.tv_item_cat_exception_type.setText("超速");
                break;
            case 9:
                holder.tv_item_cat_exception_type.setText("线路偏离");
                break;
            case 10:
                holder.tv_item_cat_exception_type.setText("跨区域");
                break;
            case 11:
                holder.tv_item_cat_exception_type.setText("停车超时");
                break;
            case 12:
                holder.tv_item_cat_exception_type.setText("油耗异常");
                break;
            case 0:
                holder.tv_item_cat_exception_type.setText("其他");
                break;
            default:
                // Setting empty text instead of skipping matters because holders are recycled.
                // Otherwise a row with an unknown code would keep the label of the alarm it showed
                // before.
                holder.tv_item_cat_exception_type.setText("");
                break;
        }
        Logger.e("TAG","     : "+entity.getStartTime());
        // The start time and getSps() are joined by ",于". For example, start time T and sps value
        // P give "T,于P".
        holder.tv_item_cat_exception_start_content.setText(entity.getStartTime()+",于"+entity.getSps());
        // A null or empty end time shows the fixed text 未结束 in its place. The same getSps() value
        // follows both the start and end text.
        holder.tv_item_cat_exception_stop_content.setText((TextUtils.isEmpty(entity.getEndTime())?"未结束":entity.getEndTime())+",于"+entity.getSps());
        holder.tv_item_cat_exception_detail_content.setText(entity.getDesc());
        // Each bind resets the row to collapsed: the box is unchecked, the detail is hidden and
        // the grey down arrow is shown. Recycled holders would otherwise keep an earlier row's
        // expanded state. Expansion is not stored per position, so a row scrolled away and back
        // returns collapsed.
        holder.iv_item_cat_exception_arrows.setChecked(false);
        holder.rl_item_cat_exception_detail.setVisibility(View.GONE);
        holder.iv_item_cat_exception_arrows.setBackgroundResource(R.mipmap.icon_arrows_gray_bottom);
        // Every bind replaces the previous listener. The listener captures this holder, not the
        // position.
        holder.iv_item_cat_exception_arrows.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A CheckBox toggles itself before its click listener runs, so checked here means
                // the user has just expanded the row.
                if (holder.iv_item_cat_exception_arrows.isChecked()) {
                    holder.rl_item_cat_exception_detail.setVisibility(View.VISIBLE);
                    holder.iv_item_cat_exception_arrows.setBackgroundResource(R.mipmap.icon_arrows_red_top);
                } else {
                    holder.rl_item_cat_exception_detail.setVisibility(View.GONE);
                    holder.iv_item_cat_exception_arrows.setBackgroundResource(R.mipmap.icon_arrows_gray_bottom);
                }
            }
        });
    }

    public void notifyData(List<PagingAlarmsResponse.PagingAlarmsEntity> lists){
        // The old list is emptied in place before the reference is swapped, so any other holder of
        // that list object sees it emptied.
        this.datas.clear();
        this.datas = lists;
        notifyDataSetChanged();
    }

    /**
     * Holds the row views that ButterKnife.bind assigns in the constructor. The fields are
     * package-private so that the binding class can set and clear them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_cat_exception_num)
        TextView tv_item_cat_exception_num;
        @BindView(R.id.tv_item_cat_exception_type)
        TextView tv_item_cat_exception_type;
        @BindView(R.id.iv_item_cat_exception_arrows)
        CheckBox iv_item_cat_exception_arrows;
        @BindView(R.id.rl_item_cat_exception_detail)
        RelativeLayout rl_item_cat_exception_detail;
        @BindView(R.id.tv_item_cat_exception_start)
        TextView tv_item_cat_exception_start;
        @BindView(R.id.tv_item_cat_exception_start_content)
        TextView tv_item_cat_exception_start_content;
        @BindView(R.id.tv_item_cat_exception_stop_content)
        TextView tv_item_cat_exception_stop_content;
        @BindView(R.id.tv_item_cat_exception_detail_content)
        TextView tv_item_cat_exception_detail_content;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
