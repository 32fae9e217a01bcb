/*
 * Shows emergency tasks in a RecyclerView, one row per EmergencyMainEntity, and opens
 * EmergencyTaskDetailsActivity for the tapped row. The list is held by reference and replaced as a
 * whole through notifyData. Rows are inflated in onCreateViewHolder, where ButterKnife fills the
 * holder's view fields, and are then filled from the entity in onBindViewHolder.
 */
package zennono.com.cn.task.work.job.emergency.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import zennono.com.cn.task.R;
import zennono.com.cn.task.work.job.emergency.EmergencyTaskDetailsActivity;
import zennono.com.cn.task.work.job.emergency.entity.EmergencyMainEntity;

import java.util.List;

public class EmergencyMainAdapter extends RecyclerView.Adapter<EmergencyMainAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Kept as given, not copied; it may be null, which getItemCount reports as zero rows.
     */
    private List<EmergencyMainEntity> datas;

    public EmergencyMainAdapter(Context context, List<EmergencyMainEntity> lists) {
        mContext = context;
        datas = lists;
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    @NonNull
    @Override
    public EmergencyMainAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params while leaving the attaching to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emeraency_main, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull EmergencyMainAdapter.ViewHolder holder, int position) {
        EmergencyMainEntity entity = datas.get(position);
        holder.item_emergency_time_tv.setText(entity.getCreated());
        holder.item_emergency_state.setText(entity.getFlowNodeName());
        // Set on every bind because a recycled holder keeps whatever visibility it had before.
        holder.item_emergency_state.setVisibility(View.VISIBLE);
        // The event name is wrapped in brackets, so an event called Flood shows as [Flood]; the
        // period below joins the dates with a tilde, so start A and end B show as A~B.
        holder.item_emergency_event.setText("[" + entity.getEventName() + "]");
        holder.item_emergency_event_content.setText(entity.getTaskName());
        holder.item_emergency_task_content.setText(entity.getTaskName());
        holder.item_emergency_span_content.setText(entity.getStartDate() + "~" + entity.getEndDate());
        holder.item_emergency_street_content.setText(entity.getRegionLocaleName());
        // Each bind replaces the listener, so a reused row always opens the entity at its current
        // position, which is passed whole as the emergency_entity extra.
        holder.item_emergency_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, EmergencyTaskDetailsActivity.class);
                intent.putExtra("emergency_entity", entity);
                mContext.startActivity(intent);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_emergency_time_tv)
        TextView item_emergency_time_tv;
        @BindView(R.id.item_emergency_state)
        TextView item_emergency_state;
        @BindView(R.id.item_emergency_event)
        TextView item_emergency_event;
        @BindView(R.id.item_emergency_event_content)
        TextView item_emergency_event_content;
        @BindView(R.id.item_emergency_task_content)
        TextView item_emergency_task_content;
        @BindView(R.id.item_emergency_span_content)
        TextView item_emergency_span_content;
        @BindView(R.id.item_emergency_street_content)
        TextView item_emergency_street_content;
        @BindView(R.id.item_emergency_root)
        RelativeLayout item_emergency_root;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds EmergencyMainAdapter$ViewHolder_ViewBinding for this holder
            // and runs its constructor, so the annotated fields are set before the first bind.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces the list reference and redraws every row; passing null leaves the list empty.
     */
    public void notifyData(List<EmergencyMainEntity> lists) {
        datas = lists;
        notifyDataSetChanged();
    }
}
