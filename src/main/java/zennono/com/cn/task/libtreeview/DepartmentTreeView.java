/*
 * Builds a department and staff tree on top of TreeViewHelper, loading each level from the server
 * as the user opens it. Its callback shows and hides the activity's loading indicator around each
 * request and shows a toast on failure. It parses each response into department nodes followed by
 * staff nodes. Subclasses supply the leaf-click action and the request parameters for a node.
 */
package zennono.com.cn.task.libtreeview;

import android.support.v7.widget.RecyclerView;

import zennono.com.cn.task.R;
import zennono.com.cn.task.activity.BaseActivity;
import zennono.com.cn.task.bean.StaffBean;
import zennono.com.cn.task.utils.Param;
import zennono.com.cn.task.utils.T;

import com.alibaba.fastjson.JSONObject;
import com.sjl.libtreeview.bean.TreeNode;

import java.util.ArrayList;
import java.util.List;

public abstract class DepartmentTreeView extends TreeViewHelper<IdNameNode>{

    private BaseActivity context;

    public DepartmentTreeView(BaseActivity context, RecyclerView rv, String url) {
        super(context, rv, url);
        this.context = context;
        // The callback field is only initialized after super() returns, so it is attached here
        // rather than passed to the four-argument super constructor.
        setTreeViewCallback(treeViewCallback);
    }

    private TreeViewCallback<IdNameNode> treeViewCallback = new TreeViewCallback<IdNameNode>() {
        @Override
        public void onItemClicked(IdNameNode data) {
            onClicked(data);
        }

        @Override
        public List<Param> onBuildAsyncParam(IdNameNode data) {
            return buildAsyncParam(data);
        }

        @Override
        public void onAsyncStart() {
            context.showLoading();
        }

        @Override
        public List<CustomTreeNode<IdNameNode>> onAsyncSuccess(TreeNode treeNode,JSONObject jsonObject) {
            // A response whose status is not 1 yields null. TreeViewHelper then treats it as no
            // children: a toast for a node, or an empty tree for the root.
            StaffBean staffBean = jsonObject.toJavaObject(StaffBean.class);
            if (staffBean.getStatus() != 1) {
                return null;
            }
            // Group nodes are added before staff nodes, so departments list above people at each
            // level. If both lists are null or empty, the result is an empty list.
            List<CustomTreeNode<IdNameNode>> list = new ArrayList<>();
            List<StaffBean.GroupListBean> groupList = staffBean.getGroupList();
            if (groupList != null && groupList.size() > 0) {
                for(StaffBean.GroupListBean bean: groupList){
                    list.add(bean.toTreeNode());
                }
            }
            List<StaffBean.StaffListBean> staffList = staffBean.getStaffList();
            if (staffList != null && staffList.size() > 0) {
                for(StaffBean.StaffListBean bean: staffList){
                    list.add(bean.toTreeNode());
                }
            }
            return list;
        }

        @Override
        public void onAsyncFail(String error) {
            // The error text is not shown. The user always sees the same string resource.
            T.show(context,context.getString(R.string.wangluobujia),0);
        }

        @Override
        public void onAsyncComplete() {
            context.closeLoading();
        }
    };

    /**
     * Runs when a leaf, such as a staff member, is tapped.
     */
    protected abstract void onClicked(IdNameNode data);

    /**
     * data is null for the root request made by init().
     */
    protected abstract List<Param> buildAsyncParam(IdNameNode data);

}
