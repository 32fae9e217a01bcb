/*
 * Renders one ListView row per GroupEntity, each with a name, an arrow that expands the group and
 * a checkbox that picks it. Expanding a row fetches that group's sub-groups through the
 * interaction object and stores them on the entity, flagging it as checked. The next getView then
 * nests another PeopleGroupChildAdapter for those sub-groups inside the row, so the tree nests as
 * deep as the data goes. Picking a group hands it back to PeopleSelectDepartmentActivity as the
 * activity result and over RxBus, then closes the activity.
 */
package zennono.com.cn.task.work.manage.people.adapter;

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

public class PeopleGroupChildAdapter extends BaseAdapter {

    /**
     * Shared by reference with the caller. The request callbacks write fetched sub-groups and the
     * expanded flag into its entries.
     */
    private List<GroupEntity> datas;
    /**
     * Typed as the concrete activity because rows call its showMessage, setResult and finish.
     */
    private PeopleSelectDepartmentActivity mContext;
    /**
     * Each adapter, nested ones included, builds its own interaction instance.
     */
    private IZhilLianKaoHeInteraction mInteraction;


    public PeopleGroupChildAdapter(PeopleSelectDepartmentActivity context, List<GroupEntity> lists) {
        this.mContext = context;
        this.datas = lists;
        this.mInteraction = new ZhilLianKaoHeInteractionImpl();
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public GroupEntity getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup parent) {
        final ViewHolder fViewHolder;
        // New rows are inflated and bound once, with the holder stored in the view's tag. Recycled
        // rows take their holder back from that tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_group, parent, false);
            fViewHolder = new ViewHolder(convertView);
            convertView.setTag(fViewHolder);
        } else {
            fViewHolder = (ViewHolder) convertView.getTag();
        }
        final GroupEntity entity = datas.get(i);
        fViewHolder.tv_item_all_group.setText(entity.getGroupName());
        // isCheck acts as the expanded flag. When true, the nested list shows and the arrow is
        // unrotated. When false, the list is hidden and the arrow is turned 270 degrees. Both
        // branches set image and rotation because a recycled row keeps its previous state.
        if (entity.isCheck()) {
            fViewHolder.lv_item_group.setVisibility(View.VISIBLE);
            fViewHolder.iv_item_all_group.setImageResource(R.mipmap.icon_buttom_button);
            fViewHolder.iv_item_all_group.setRotation(0);
            // A fresh child adapter is built on every redraw of an expanded row, over the entity's
            // current group list.
            PeopleGroupChildAdapter childAdapter = new PeopleGroupChildAdapter(mContext, entity.getGroupList());
            fViewHolder.lv_item_group.setAdapter(childAdapter);
        } else {
            fViewHolder.iv_item_all_group.setImageResource(R.mipmap.icon_buttom_button);
            fViewHolder.iv_item_all_group.setRotation(270);
            fViewHolder.lv_item_group.setVisibility(View.GONE);
        }
        // Expanding a group loads its sub-groups and marks it as expanded
        fViewHolder.iv_item_all_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.e("TAG", "===object_entity==:" + entity);
                // The nested list is shown at once, before the request answers.
                fViewHolder.lv_item_group.setVisibility(View.VISIBLE);
                Map<String, Object> map = new HashMap<>();
                map.put("groupId", entity.getGroupId());
                // The group id comes from the tapped entity, and staffState is always sent as 1.
                map.put("staffState", 1);
                mInteraction.getStaffListAndGroupListByGroupId(map, new IBaseInteraction.BaseListener<PeopleListResponse>() {
                    @Override
                    public void success(PeopleListResponse response) {
                        // A null response leaves the row unexpanded; the error callback redraws
                        // the rows and shows the error.
                        if (response == null) {
                            return;
                        }
                        // Writes go through the index i captured when the row was drawn.
                        // notifyDataSetChanged then reruns getView, which sees isCheck true and
                        // nests the fetched groups.
                        datas.get(i).setGroupList(response.getGroupList());
                        datas.get(i).setCheck(true);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void error(String error) {
                        // Redrawing puts rows back to their stored state. For a group that was
                        // never expanded, this hides the list the click just opened.
                        notifyDataSetChanged();
                        mContext.showMessage(error);
                    }
                });
            }
        });

        // Listeners are set again on every getView, so a recycled row acts on its current entity
        // and index.
        fViewHolder.checkbox_item_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // putExtra needs GroupEntity to be Serializable or Parcelable. The same key also
                // tags the RxBus post, so both receivers get this entity.
                intent.putExtra("people_group_entity", entity);
                RxBus.get().post("people_group_entity", entity);
                // The result is set before finish so the calling activity receives it.
                mContext.setResult(Activity.RESULT_OK, intent);
                Logger.e("TAG", "===kao_he_object_entity==:" + entity);
                mContext.finish();
            }
        });
        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.iv_item_all_group)
        ImageView iv_item_all_group;
        @BindView(R.id.tv_item_all_group)
        TextView tv_item_all_group;
        @BindView(R.id.checkbox_item_select)
        CheckBox checkbox_item_select;
        @BindView(R.id.lv_item_group)
        NestedListView lv_item_group;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
