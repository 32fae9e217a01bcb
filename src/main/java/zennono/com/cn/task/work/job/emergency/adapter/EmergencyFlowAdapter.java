/*
 * Lists the steps of an emergency event's flow in a RecyclerView. Each row shows the node name,
 * arrival time, operation time, operator and remark of an EmergencyFlowEntity, plus a result label
 * chosen from its operation type. Holders are inflated from item_emeraency_flow, and their views
 * are bound in the ViewHolder constructor. notifyData swaps in a new list and redraws every row.
 */
package zennono.com.cn.task.work.job.emergency.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import zennono.com.cn.task.R;
import zennono.com.cn.task.work.job.emergency.entity.EmergencyFlowEntity;

import java.util.List;

public class EmergencyFlowAdapter extends RecyclerView.Adapter<EmergencyFlowAdapter.ViewHolder> {

    private Context mContext;

    private List<EmergencyFlowEntity> datas;

    public EmergencyFlowAdapter(Context context, List<EmergencyFlowEntity> lists) {
        this.mContext = context;
        this.datas = lists;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows, so notifyData may be given null. onBindViewHolder is then
        // never called.
        return datas == null ? 0 : datas.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emeraency_flow, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final EmergencyFlowEntity item = datas.get(position);
        holder.tv_node_name.setText(item.getFlowNodeName());
        holder.tv_arrival_time.setText(item.getArriveTime());
        holder.tv_operation_time.setText(item.getOperationTime());
        holder.tv_operator.setText(item.getOperator());
        holder.tv_remark.setText(item.getRemark());

        // Operation types 0 to 4 map to 未知 (unknown), 通过流程 (passed), 退回上一节 (sent back to the
        // previous step), 退回创建人 (sent back to the creator) and 作废 (voided). Any other value leaves
        // the text that tv_result already held.
        switch (item.getOperationType()){
            case 0:
                holder.tv_result.setText("未知");
                break;
            case 1:
                holder.tv_result.setText("通过流程");
                break;
            case 2:
                holder.tv_result.setText("退回上一节");
                break;
            case 3:
                holder.tv_result.setText("退回创建人");
                break;
            case 4:
                holder.tv_result.setText("作废");
                break;
        }


    }


    /**
     * Stores the given list reference without copying it and redraws all rows, not just the
     * changed ones.
     */
    public void notifyData(List<EmergencyFlowEntity> lists) {
        this.datas = lists;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_node_name)
        TextView tv_node_name;
        @BindView(R.id.tv_arrival_time)
        TextView tv_arrival_time;
        @BindView(R.id.tv_operation_time)
        TextView tv_operation_time;
        @BindView(R.id.tv_operator)
        TextView tv_operator;
        @BindView(R.id.tv_remark)
        TextView tv_remark;
        @BindView(R.id.tv_result)
        TextView tv_result;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
