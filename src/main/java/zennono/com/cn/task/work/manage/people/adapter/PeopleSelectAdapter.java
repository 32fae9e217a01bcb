/*
 * Lists staff for picking in a RecyclerView. Each row shows a PeopleSelectEntity's staff name.
 * Tapping the row returns that person to PeopleSelectActivity and closes it. Rows come from
 * item_people_select with views bound in ViewHolder, and notifyData swaps the list and redraws.
 */
package zennono.com.cn.task.work.manage.people.adapter;

import android.app.Activity;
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
import zennono.com.cn.task.work.manage.people.PeopleSelectActivity;
import zennono.com.cn.task.work.manage.people.entity.PeopleSelectEntity;

import java.util.List;

public class PeopleSelectAdapter extends RecyclerView.Adapter<PeopleSelectAdapter.ViewHolder> {

    /**
     * Held by reference, and null is treated as an empty list.
     */
    private List<PeopleSelectEntity> datas;
    /**
     * Typed as the concrete activity because a tap sets its result and finishes it.
     */
    private PeopleSelectActivity mContext;

    public PeopleSelectAdapter(PeopleSelectActivity context, List<PeopleSelectEntity> lists) {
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_people_select, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final PeopleSelectEntity entity = datas.get(position);
        holder.tv_item_people_select.setText(entity.getStaffName());
        // The whole row layout is the click target, not just the name text.
        holder.rl_item_people_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result carries the name and employee id as separate extras plus the whole
                // entity. putExtra requires that entity to be Serializable or Parcelable.
                Intent intent = new Intent();
                intent.putExtra("name", entity.getStaffName());
                intent.putExtra("id", entity.getEmployeeId());
                intent.putExtra("people_entity", entity);
                // The result is set before finish so PeopleSelectActivity's caller receives it.
                mContext.setResult(Activity.RESULT_OK, intent);
                mContext.finish();
            }
        });
    }

    /**
     * Replaces the list reference and redraws all rows.
     */
    public void notifyData(List<PeopleSelectEntity> lists) {
        this.datas = lists;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_item_people_select)
        RelativeLayout rl_item_people_select;
        @BindView(R.id.tv_item_people_select)
        TextView tv_item_people_select;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
