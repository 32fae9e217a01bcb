/*
 * Feeds a RecyclerView with one row per PeopleExceptionEntity. Each row shows the staff name, one
 * of two exception labels, the unusual time and a left-long value. Rows are inflated from
 * item_people_exception and their views are bound by ButterKnife in ViewHolder. onBindViewHolder
 * then fills them from the list held in datas. notifyData swaps in a new list and redraws every
 * row.
 */
package zennono.com.cn.task.work.manage.people.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import zennono.com.cn.task.R;
import zennono.com.cn.task.work.manage.people.entity.PeopleExceptionEntity;

import java.util.List;

public class PeopleExceptionAdapter extends RecyclerView.Adapter<PeopleExceptionAdapter.ViewHolder> {

    /**
     * Used only to read colour resources while binding.
     */
    private Context mContext;
    private List<PeopleExceptionEntity> datas;

    /**
     * The list is kept by reference, and a null list shows no rows.
     */
    public PeopleExceptionAdapter(Context context, List<PeopleExceptionEntity> lists) {
        this.mContext = context;
        this.datas = lists;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view can be shown before data arrives.
        return datas == null ? 0 : datas.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_people_exception, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final PeopleExceptionEntity entity = datas.get(position);

        holder.tv_item_people_name.setText(entity.getStaffName());
        // Only an unusual type equal to "1" gets the first label in red. Any other value, null
        // included, gets the second label in orange. TextUtils.equals accepts null, so a missing
        // type does not throw. Both branches set the colour because a recycled holder keeps the
        // colour of its last row.
        if (TextUtils.equals(entity.getUnusualType(), "1")) {
            holder.tv_item_people_exception.setText("区域外");
            holder.tv_item_people_exception.setTextColor(mContext.getResources().getColor(R.color.red000));
        } else {
            holder.tv_item_people_exception.setText("滞留过长");
            holder.tv_item_people_exception.setTextColor(mContext.getResources().getColor(R.color.orangee00));
        }
        holder.tv_item_people_times.setText(entity.getUnusualTime());
        // A unit suffix is appended to the left-long value before display.
        holder.tv_item_people_type.setText(entity.getLeftLong() + "分");
    }

    /**
     * Replaces the list reference and rebinds every row. The caller keeps the list it passes in.
     */
    public void notifyData(List<PeopleExceptionEntity> lists) {
        this.datas = lists;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_people_name)
        TextView tv_item_people_name;
        @BindView(R.id.tv_item_people_exception)
        TextView tv_item_people_exception;
        @BindView(R.id.tv_item_people_times)
        TextView tv_item_people_times;
        @BindView(R.id.tv_item_people_type)
        TextView tv_item_people_type;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
