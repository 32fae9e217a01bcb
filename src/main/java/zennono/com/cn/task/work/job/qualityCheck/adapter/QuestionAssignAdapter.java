/*
 * Lists the hand-over steps of a question, one MoveList per row, showing the time, the reporter,
 * the receiver and the kind of step between them. The adapter holds no state besides the list,
 * which notifyData replaces before redrawing everything.
 */
package zennono.com.cn.task.work.job.qualityCheck.adapter;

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
import zennono.com.cn.task.work.job.qualityCheck.entity.MoveList;

import java.util.List;

/**
 * 问题指派/转派
 */
public class QuestionAssignAdapter extends RecyclerView.Adapter<QuestionAssignAdapter.ViewHolder> {

    private Context mContext;
    private List<MoveList> datas;

    public QuestionAssignAdapter(Context context, List<MoveList> lists) {
        this.mContext = context;
        datas = lists;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows nothing until notifyData supplies
        // one.
        return datas == null ? 0 : datas.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_assign, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MoveList moveList = datas.get(position);
        holder.item_tv_time.setText(moveList.getTime());
        holder.item_tv_report_name.setText(moveList.getReportName());
        holder.item_tv_receiver_name.setText(moveList.getReceiverName());
        // Type 1 shows "reported to", 2 shows "assigned to" and 3 shows "returned to". Any other
        // value sets no text here, so the label keeps what the layout or an earlier bind of the
        // recycled holder left.
        if (moveList.getType() == 1) {
            holder.item_tv_report_type.setText("报告给");
        } else if (moveList.getType() == 2) {
            holder.item_tv_report_type.setText("指派给");
        } else if (moveList.getType() == 3) {
            holder.item_tv_report_type.setText("回退给");
        }
    }

    public void notifyData(List<MoveList> lists) {
        this.datas = lists;
        // The whole list is redrawn because no per-item change is tracked.
        notifyDataSetChanged();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tv_time)
        TextView item_tv_time;
        @BindView(R.id.item_tv_report_name)
        TextView item_tv_report_name;
        @BindView(R.id.item_tv_report_type)
        TextView item_tv_report_type;
        @BindView(R.id.item_tv_receiver_name)
        TextView item_tv_receiver_name;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from views inside this row.
            ButterKnife.bind(this, itemView);
        }
    }
}
