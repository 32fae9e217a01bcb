/*
 * Lists groups as rows for picking an assessment target in KaoHeObjectActivity, and can expand any
 * row into a nested list of its subgroups. Tapping a row's arrow asks ZhilLianKaoHeInteractionImpl
 * for that group's subgroups, stores them on the row's GroupEntity and marks it checked. The
 * redraw then gives the row a new GroupChildAdapter over those subgroups, so the tree can open to
 * any depth. Ticking a checkbox at any depth returns that GroupEntity as the activity's result and
 * finishes it, and getView chooses the expanded or collapsed layout from isCheck alone.
 */
package zennono.com.cn.task.work.job.qualityCheck.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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

public class GroupChildAdapter extends BaseAdapter {

    /**
     * Typed as the activity rather than a plain Context because rows call its setResult, finish
     * and showMessage.
     */
    private KaoHeObjectActivity mContext;
    /**
     * Held by reference, so the arrow callback's writes of subgroups and the checked flag land in
     * the caller's entities.
     */
    private List<GroupEntity> datas;
    private IZhilLianKaoHeInteraction mInteraction;


    public GroupChildAdapter(KaoHeObjectActivity context, List<GroupEntity> lists) {
        this.mContext = context;
        this.datas = lists;
        this.mInteraction = new ZhilLianKaoHeInteractionImpl();
    }


    @Override
    public int getCount() {
        // A null list shows as no rows instead of failing.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public GroupEntity getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are simply the positions.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {


        final ViewHolder fViewHolder;
        // Rows are recycled, so both branches below set the arrow image, rotation and nested list
        // visibility afresh for this entity.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_new_group, viewGroup, false);
            fViewHolder = new ViewHolder(view);
            view.setTag(fViewHolder);
        } else {
            fViewHolder = (ViewHolder) view.getTag();
        }


        final GroupEntity entity = datas.get(i);
        fViewHolder.tv_item_all_group.setText(entity.getGroupName());

        // Expanded rows get arrow rotation 0 and a fresh nested adapter on every bind; collapsed
        // rows turn the same image 270 degrees and hide the nested list.
        if (entity.isCheck()) {
            fViewHolder.lv_item_group.setVisibility(View.VISIBLE);

            fViewHolder.iv_item_all_group.setImageResource(R.mipmap.icon_buttom_button);
            fViewHolder.iv_item_all_group.setRotation(0);
            // Passing the same mContext down means a checkbox in any nested row finishes the same
            // activity.
            GroupChildAdapter childAdapter = new GroupChildAdapter(mContext, entity.getGroupList());
            fViewHolder.lv_item_group.setAdapter(childAdapter);
        } else {
            fViewHolder.lv_item_group.setVisibility(View.GONE);

            fViewHolder.iv_item_all_group.setImageResource(R.mipmap.icon_buttom_button);
            fViewHolder.iv_item_all_group.setRotation(270);
        }

        // Tapping the arrow shows the nested list at once, then loads the group's subgroups with
        // staffState 1. A null response leaves the row unchanged; an error redraws the rows and
        // shows the error.
        fViewHolder.iv_item_all_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Logger.e("TAG", "===object_entity==:" + entity);

                // Visibility changes before the request returns; the nested adapter itself is only
                // attached by the redraw that follows a successful response.
                fViewHolder.lv_item_group.setVisibility(View.VISIBLE);
                final Map<String, Object> map = new HashMap<>();
                map.put("groupId", entity.getGroupId());
                map.put("staffState", 1);

                mInteraction.getStaffListAndGroupListByGroupId(map, new IBaseInteraction.BaseListener<PeopleListResponse>() {
                    @Override
                    public void success(PeopleListResponse response) {
                        if (response == null) {
                            return;
                        }
                        // Writes into the entry at the position captured when this row was bound,
                        // then redraws so getView takes the expanded branch.
                        datas.get(i).setGroupList(response.getGroupList());
                        datas.get(i).setCheck(true);
                        notifyDataSetChanged();


                    }

                    @Override
                    public void error(String error) {
                        notifyDataSetChanged();
                        mContext.showMessage(error);
                    }
                });

            }
        });


        fViewHolder.checkbox_item_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The chosen entity goes back under the kao_he_object_entity key together with
                // RESULT_OK.
                Intent intent = new Intent();
                intent.putExtra("kao_he_object_entity", entity);   // 选中考核的对象

                mContext.setResult(Activity.RESULT_OK, intent);
                Logger.e("TAG", "===kao_he_object_entity==:" + entity);
                mContext.finish();

            }
        });

        return view;
    }


    /**
     * Holds one row's views; ButterKnife.bind fills the fields from the annotated ids.
     */
    public static class ViewHolder {
        @BindView(R.id.iv_item_all_group)
        ImageView iv_item_all_group;
        @BindView(R.id.tv_item_all_group)
        TextView tv_item_all_group;
        @BindView(R.id.checkbox_item_select)
        CheckBox checkbox_item_select;
        @BindView(R.id.lv_item_group)
        NestedListView lv_item_group;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }


}
