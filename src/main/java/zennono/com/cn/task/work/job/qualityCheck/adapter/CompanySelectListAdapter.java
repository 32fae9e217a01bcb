/*
 * Lists companies by item name and lets one tap make the choice: the tapped entity is put into a
 * result Intent with RESULT_OK, and the host activity finishes. The extra's key comes from
 * resultKey, which subclasses override to reuse the same rows for another choice.
 */
package zennono.com.cn.task.work.job.qualityCheck.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import zennono.com.cn.task.R;
import zennono.com.cn.task.work.manage.car.entity.CarSelectListEntity;

import java.util.List;

/**
 * 选择考核公司：点一行把它作为 "company_entity" 返回并关闭
 */
public class CompanySelectListAdapter extends RecyclerView.Adapter<CompanySelectListAdapter.ViewHolder> {
    private Activity mContext;
    private List<CarSelectListEntity> datas;

    public CompanySelectListAdapter(Activity context, List<CarSelectListEntity> lists) {
        mContext = context;
        this.datas = lists;
    }

    /**
     * 返回结果的键
     */
    String resultKey() {
        return "company_entity";
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return datas == null ? 0 : datas.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_select_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each bind installs a fresh listener that captures this row's entity, so a recycled
        // holder returns its current item.
        final CarSelectListEntity entity = datas.get(position);
        holder.tv_item_car_select_list.setText(entity.getItemName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An Activity, not a plain Context, is needed here because setResult and finish
                // act on the host.
                mContext.setResult(Activity.RESULT_OK, new Intent().putExtra(resultKey(), entity));
                mContext.finish();
            }
        });
    }

    public void notifyData(List<CarSelectListEntity> lists) {
        // The list reference itself is swapped in, and every row is redrawn.
        this.datas = lists;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_item_car_select_list;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_item_car_select_list = (TextView) itemView.findViewById(R.id.tv_item_car_select_list);
        }
    }
}
