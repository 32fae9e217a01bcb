/*
 * Shows a list of groups in which each row can expand to show its sub-groups, and a check box
 * returns the chosen group to the opening screen. onBindViewHolder draws each row from the
 * GroupEntity's check flag: expanded rows get a GroupChildAdapter over the entity's group list,
 * and collapsed rows hide the nested list. Tapping the arrow asks the interaction for the group's
 * staff and sub-groups, stores the result in the entity, marks it expanded and redraws the list.
 * The entity list is shared with the caller, and notifyData replaces it as a whole.
 */
package zennono.com.cn.task.work.job.qualityCheck.adapter;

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
import zennono.com.cn.task.view.NestedListView;
import zennono.com.cn.task.work.job.qualityCheck.KaoHeObjectActivity;
import zennono.com.cn.task.work.job.qualityCheck.model.IZhilLianKaoHeInteraction;
import zennono.com.cn.task.work.job.qualityCheck.model.impl.ZhilLianKaoHeInteractionImpl;
import zennono.com.cn.task.work.manage.people.entity.GroupEntity;
import zennono.com.cn.task.work.manage.people.entity.PeopleListResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupSelectAdapter extends RecyclerView.Adapter<GroupSelectAdapter.ViewHolder> {
    /**
     * Held as the concrete activity because rows call showMessage, setResult and finish on it.
     */
    private KaoHeObjectActivity mContext;
    private List<GroupEntity> datas;
    private IZhilLianKaoHeInteraction mInteraction;

    public GroupSelectAdapter(KaoHeObjectActivity context, List<GroupEntity> lists) {
        mContext = context;
        this.datas = lists;
        mInteraction = new ZhilLianKaoHeInteractionImpl();
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_group, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final GroupEntity entity = datas.get(position);
        holder.tv_item_all_group.setText(entity.getGroupName());
        //判断展开状态
        if (entity.isCheck()) {
            holder.lv_item_group.setVisibility(View.VISIBLE);
            holder.iv_item_all_group.setImageResource(R.mipmap.icon_buttom_button);
            holder.iv_item_all_group.setRotation(0);
            // A new child adapter is built on every bind, so the nested list shows the group list
            // last stored on the entity.
            GroupChildAdapter childAdapter = new GroupChildAdapter(mContext, entity.getGroupList());
            holder.lv_item_group.setAdapter(childAdapter);
        } else {
            holder.iv_item_all_group.setImageResource(R.mipmap.icon_buttom_button);
            // Both states use the same arrow image, and a 270 degree rotation marks the row as
            // collapsed.
            holder.iv_item_all_group.setRotation(270);
            holder.lv_item_group.setVisibility(View.GONE);
        }
        holder.iv_item_all_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //考核对象实体类
                Logger.e("TAG", "===object_entity==:" + entity);
                // The nested list is made visible at once, before the request returns.
                holder.lv_item_group.setVisibility(View.VISIBLE);
                Map<String, Object> map = new HashMap<>();
                map.put("groupId", entity.getGroupId());
                // Request parameters are the tapped group's id and a staff state of 1.
                map.put("staffState", 1);
                mInteraction.getStaffListAndGroupListByGroupId(map, new IBaseInteraction.BaseListener<PeopleListResponse>() {
                    @Override
                    public void success(PeopleListResponse response) {
                        if (response == null) return;
                        // The result is written back at the captured position in the shared list,
                        // so the next bind of that row draws it expanded.
                        datas.get(position).setGroupList(response.getGroupList());
                        datas.get(position).setCheck(true);
                        notifyDataSetChanged();
                        holder.lv_item_group.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void error(String error) {
                        // On failure the list is redrawn, so each row falls back to what its
                        // entity's flag records, and then the error text is shown.
                        notifyDataSetChanged();
                        mContext.showMessage(error);
                    }
                });
            }
        });

        holder.checkbox_item_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Selecting a group sends the whole entity back under the kao_he_object_entity key
                // with RESULT_OK and closes the activity. The adapter therefore keeps no selection
                // state of its own.
                intent.putExtra("kao_he_object_entity", entity);
                mContext.setResult(Activity.RESULT_OK, intent);
                Logger.e("TAG", "===kao_he_object_entity==:" + entity);
                mContext.finish();
            }
        });
    }


    public void notifyData(List<GroupEntity> lists) {
        this.datas = lists;
        notifyDataSetChanged();

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_all_group)
        ImageView iv_item_all_group;//展开
        @BindView(R.id.tv_item_all_group)
        TextView tv_item_all_group;//分组名称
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
