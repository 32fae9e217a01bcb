/*
 * Supplies the layout, view holder and binding for group rows in the tree widget, where each
 * TreeNode carries a GroupEntity. bindView names the row after the group and turns the arrow 90
 * degrees when the node is expanded, 0 otherwise. The checkbox is bound into the holder but not
 * touched here.
 */
package zennono.com.cn.task.work.job.qualityCheck.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import zennono.com.cn.task.R;
import zennono.com.cn.task.widget.treeView.TreeNode;
import zennono.com.cn.task.widget.treeView.TreeViewBinder;
import zennono.com.cn.task.work.manage.people.entity.GroupEntity;

public class GroupNodeBinder extends TreeViewBinder<GroupNodeBinder.ViewHolder> {


    @Override
    public ViewHolder provideViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindView(ViewHolder holder, int position, TreeNode node) {

        // Rotation is reset before the expand check because row views are reused between nodes.
        holder.iv_item_all_group.setRotation(0);
        holder.iv_item_all_group.setImageResource(R.mipmap.icon_buttom_button);

        int rotateDegree = node.isExpand() ? 90 : 0;
        holder.iv_item_all_group.setRotation(rotateDegree);

        // The cast requires every node given to this binder to hold a GroupEntity; any other
        // content throws ClassCastException.
        GroupEntity dir = (GroupEntity) node.getContent();
        holder.tv_item_all_group.setText(dir.getGroupName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_all_group;
    }

    public static class ViewHolder extends TreeViewBinder.ViewHolder {

        @BindView(R.id.iv_item_all_group)
        ImageView iv_item_all_group;
        @BindView(R.id.tv_item_all_group)
        TextView tv_item_all_group;
        @BindView(R.id.checkbox_item_select)
        CheckBox checkbox_item_select;

        public ViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
        }

        /**
         * These accessors expose the arrow and name views to tree code outside this class.
         */
        public ImageView getIvArrow() {
            return iv_item_all_group;
        }

        public TextView getTvName() {
            return tv_item_all_group;
        }
    }


}
