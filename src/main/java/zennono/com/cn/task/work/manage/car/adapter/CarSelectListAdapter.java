package zennono.com.cn.task.work.manage.car.adapter;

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
import zennono.com.cn.task.work.manage.car.CarSelectListActivity;
import zennono.com.cn.task.work.manage.car.entity.CarSelectListEntity;

import java.util.List;

/**
 * Lists selectable car entries inside CarSelectListActivity and returns the tapped one to whatever
 * started that activity. Each row shows getItemName(). A tap on the row puts the entity, its name
 * and its id into an Intent, sets that Intent as the result with RESULT_OK, and finishes the
 * activity, so the starting screen receives the choice in its result callback. notifyData replaces
 * the list reference and redraws the list.
 */
public class CarSelectListAdapter extends RecyclerView.Adapter<CarSelectListAdapter.ViewHolder> {
    /**
     * Typed as the activity rather than a plain Context because the click handler calls setResult
     * and finish on it.
     */
    private CarSelectListActivity mContext;
    private List<CarSelectListEntity> datas;

    public CarSelectListAdapter(CarSelectListActivity context, List<CarSelectListEntity> lists) {
        mContext = context;
        this.datas = lists;
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_select_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Declared final so the click listener below can capture the entity for this position.
        final CarSelectListEntity entity = datas.get(position);
        holder.tv_item_car_select_list.setText(entity.getItemName());
        holder.item_car_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Passing an object to putExtra compiles only for the Serializable or Parcelable
                // overloads, so CarSelectListEntity must be one of them.
                intent.putExtra("car_entity", entity);
                intent.putExtra("name", entity.getItemName());
                intent.putExtra("id", entity.getItemId());
                mContext.setResult(Activity.RESULT_OK, intent);
                mContext.finish();
            }
        });
    }

    /**
     * The old list is left untouched here, unlike in CarExceptionAdapter. A null list shows zero
     * rows through getItemCount.
     */
    public void notifyData(List<CarSelectListEntity> lists) {
        this.datas = lists;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_car_select_list)
        TextView tv_item_car_select_list;
        @BindView(R.id.item_car_select)
        RelativeLayout item_car_select;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
