/*
 * Shows the top level of the group tree in a RecyclerView, one row per GroupEntity, with the same
 * expand and pick behaviour as PeopleGroupChildAdapter. An expanded row nests a
 * PeopleGroupChildAdapter over the entity's sub-groups, and deeper levels are drawn by that
 * ListView adapter. Tapping the arrow asks the interaction object for the group's sub-groups,
 * stores them on the entity with its expanded flag, and redraws. Tapping the checkbox returns the
 * group to PeopleSelectDepartmentActivity and closes it. notifyData replaces the whole top-level
 * list.
 */
package zennono.com.cn.task.work.manage.people.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import zennono.com.cn.task.R;
import zennono.com.cn.task.common.IBaseInteraction;
import zennono.com.cn.task.utils.Logger;
import zennono.com.cn.task.utils.RxBus;
import zennono.com.cn.task.view.NestedListView;
import zennono.com.cn.task.work.job.qualityCheck.model.IZhilLianKaoHeInteraction;
import zennono.com.cn.task.work.job.qualityCheck.model.impl.ZhilLianKaoHeInteractionImpl;
import zennono.com.cn.task.work.manage.people.PeopleSelectDepartmentActivity;
import zennono.com.cn.task.work.manage.people.entity.GroupEntity;
import zennono.com.cn.task.work.manage.people.entity.PeopleListResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PeopleGroupSelectAdapter extends RecyclerView.Adapter<PeopleGroupSelectAdapter.ViewHolder> {
    /**
     * Shared by reference with the caller. The request callbacks write sub-groups and the expanded
     * flag into its entries.
     */
    private List<GroupEntity> datas;
    private PeopleSelectDepartmentActivity mContext;
    /**
     * One interaction instance serves every row of this adapter.
     */
    private IZhilLianKaoHeInteraction mInteraction;


    public PeopleGroupSelectAdapter(PeopleSelectDepartmentActivity context, List<GroupEntity> lists) {
        this.mContext = context;
        this.datas = lists;
        this.mInteraction = new ZhilLianKaoHeInteractionImpl();
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_group, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final GroupEntity entity = datas.get(position);
        holder.tv_item_all_group.setText(entity.getGroupName());
        // isCheck is the expanded flag. True shows the nested list with the arrow unrotated. False
        // hides it with the arrow at 270 degrees. Both branches set the arrow because recycled
        // holders keep their last state.
        if (entity.isCheck()) {
            holder.lv_item_group.setVisibility(View.VISIBLE);
            holder.iv_item_all_group.setImageResource(R.mipmap.icon_buttom_button);
            holder.iv_item_all_group.setRotation(0);
            // Only the second level is built here. The nested adapter creates its own children for
            // further levels.
            PeopleGroupChildAdapter childAdapter = new PeopleGroupChildAdapter(mContext, entity.getGroupList());
            holder.lv_item_group.setAdapter(childAdapter);
        } else {
            holder.iv_item_all_group.setImageResource(R.mipmap.icon_buttom_button);
            holder.iv_item_all_group.setRotation(270);
            holder.lv_item_group.setVisibility(View.GONE);
        }
        // Expanding a group loads its sub-groups and marks it as expanded
        holder.iv_item_all_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The nested list appears before the request completes.
                holder.lv_item_group.setVisibility(View.VISIBLE);
                Map<String, Object> map = new HashMap<>();
                map.put("groupId", entity.getGroupId());
                // The group id comes from this row's entity, and staffState is always 1.
                map.put("staffState", 1);
                mInteraction.getStaffListAndGroupListByGroupId(map, new IBaseInteraction.BaseListener<PeopleListResponse>() {
                    @Override
                    public void success(PeopleListResponse response) {
                        if (response == null) {
                            return;
                        }
                        // position is the one captured when this row was bound.
                        datas.get(position).setGroupList(response.getGroupList());
                        datas.get(position).setCheck(true);
                        notifyDataSetChanged();
                        // notifyDataSetChanged only schedules a rebind, so this shows the list
                        // right away. The later rebind sets visibility from isCheck, which is now
                        // true.
                        holder.lv_item_group.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void error(String error) {
                        // Rebinding restores each row from its stored flag, so a list opened by
                        // the click on an unexpanded group is hidden again.
                        notifyDataSetChanged();
                        mContext.showMessage(error);
                    }
                });
            }
        });

        // The listener is replaced on each bind, so a recycled holder selects its current entity.
        holder.checkbox_item_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // putExtra needs GroupEntity to be Serializable or Parcelable. The RxBus post uses
                // the same key for the same entity.
                intent.putExtra("people_group_entity", entity);
                RxBus.get().post("people_group_entity", entity);
                // The result is set before finish so the calling activity receives it.
                mContext.setResult(Activity.RESULT_OK, intent);
                Logger.e("TAG", "===kao_he_object_entity==:" + entity);
                mContext.finish();
            }
        });
    }

    /**
     * Logs the incoming list, then replaces the reference. A null list shows no rows.
     */
    public void notifyData(List<GroupEntity> lists) {
        Logger.e("TAG", "=======:  " + lists);
        this.datas = lists;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_all_group)
        ImageView iv_item_all_group;
        @BindView(R.id.tv_item_all_group)
        TextView tv_item_all_group;
        @BindView(R.id.checkbox_item_select)
        CheckBox checkbox_item_select;
        @BindView(R.id.lv_item_group)
        NestedListView lv_item_group;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
