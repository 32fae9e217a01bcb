/*
 * Drives a RecyclerView tree whose levels are loaded on demand from a URL. init() requests the
 * root, and clicking a branch with no loaded children requests that branch's children. Clicking a
 * branch that already has children only toggles it, and clicking a leaf hands its data to the
 * callback. All requests, parsing and loading feedback go through a TreeViewCallback, which must
 * be set before init() or any click.
 */
package zennono.com.cn.task.libtreeview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import zennono.com.cn.task.R;
import zennono.com.cn.task.utils.OkHttpManager;
import zennono.com.cn.task.utils.Param;

import com.alibaba.fastjson.JSONObject;
import com.sjl.libtreeview.TreeViewAdapter;
import com.sjl.libtreeview.bean.TreeNode;
import com.sjl.libtreeview.bean.TreeViewBinder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TreeViewHelper<T> {
    public static final List<Param> EMPTY_PARAMS = new ArrayList<>();
    private Context context;
    private String url;
    private TreeViewCallback treeViewCallback;
    private List<TreeNode> list = new ArrayList<>();
    private TreeViewAdapter adapter;

    public TreeViewHelper(final Context context, RecyclerView rv, String url) {
        this(context, rv, url, null);
    }

    public TreeViewHelper(final Context context, RecyclerView rv, String url, final TreeViewCallback<T> treeViewCallback) {
        this.context = context;
        this.url = url;
        this.treeViewCallback = treeViewCallback;
        // The list passed to the adapter is the same list that root loads clear and refill.
        adapter = new TreeViewAdapter(list, Arrays.asList(
                new CustomViewBinder(false)
                , new CustomViewBinder(true)
        )) {
            @Override
            public void toggleClick(TreeViewBinder.ViewHolder viewHolder, View view, boolean expand, TreeNode node) {
                // An expanding toggle is handled like a row click, either a leaf callback or a
                // load-or-toggle. Otherwise lastToggleClickToggle is called.
                if (expand) {
                    onNodeClicked(viewHolder, node);
                } else {
                    adapter.lastToggleClickToggle();
                }
            }

            @Override
            public void toggled(TreeViewBinder.ViewHolder viewHolder, View view, boolean expand, TreeNode node) {
                viewHolder.findViewById(R.id.ivNode).setRotation(expand ? 90 : 0);
            }

            @Override
            public void itemClick(TreeViewBinder.ViewHolder viewHolder, View view, TreeNode treeNode) {
                // The clicked row is recorded so that a later lastToggleClickToggle, such as after
                // children arrive, acts on this row.
                this.setLastToggleClickViewHolder(viewHolder);
                onNodeClicked(viewHolder, treeNode);
            }

            @Override
            public void checked(TreeViewBinder.ViewHolder viewHolder, View view, boolean checked, TreeNode treeNode) {

            }
        };
        rv.setLayoutManager(new LinearLayoutManager(this.context));
        rv.setAdapter(adapter);
    }

    public void setTreeViewCallback(TreeViewCallback<T> treeViewCallback) {
        this.treeViewCallback = treeViewCallback;
    }

    public void init() {
        asyncRequest(null, null);
    }

    private void onNodeClicked(TreeViewBinder.ViewHolder viewHolder, TreeNode treeNode) {
        // This relies on the same CustomTreeNode cast as the binder.
        CustomTreeNode<T> node = (CustomTreeNode<T>) treeNode.getValue();
        if (node.isLeaf()) {
            treeViewCallback.onItemClicked(node.getData());
            return;
        }
        asyncRequest(viewHolder, treeNode);
    }

    private void addChildren(TreeNode treeNode, List<CustomTreeNode<T>> children) {
        // A null node means the root. For example, init() returning three departments clears the
        // list, adds three top-level nodes and calls notifyData.
        if (treeNode == null) {
            list.clear();
            if (children != null) {
                for (CustomTreeNode<T> customTreeNode : children) {
                    list.add(new TreeNode(customTreeNode));
                }
            }
            adapter.notifyData(list);
        } else {
            // New children are attached under the node and then opened through the last clicked
            // row. A null or empty result leaves the node unchanged and shows a short toast
            // instead.
            if (children != null && children.size() > 0) {
                for (CustomTreeNode<T> customTreeNode : children) {
                    treeNode.addChild(new TreeNode(customTreeNode));
                }
                adapter.lastToggleClickToggle();
            } else {
                Toast.makeText(context, "没有更多数据了", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void asyncRequest(final TreeViewBinder.ViewHolder viewHolder, final TreeNode treeNode) {
        // Already loaded children are only expanded or collapsed, not requested again
        if (treeNode != null) {
            List<TreeNode> childNodes = treeNode.getChildNodes();
            if (childNodes != null && childNodes.size() > 0) {
                adapter.toggle(viewHolder);
                return;
            }
        }
        treeViewCallback.onAsyncStart();
        // The root request passes null data to onBuildAsyncParam.
        List<Param> params = treeViewCallback.onBuildAsyncParam(treeNode == null ? null : ((CustomTreeNode<T>) treeNode.getValue()).getData());
        OkHttpManager.getInstance().post(params, url, new OkHttpManager.HttpCallBack() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                // A parse or add failure is only printed, and the tree keeps its previous state.
                try {
                    List<CustomTreeNode<T>> data = treeViewCallback.onAsyncSuccess(treeNode,jsonObject);
                    addChildren(treeNode, data);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        // onAsyncComplete runs in finally on both the success and failure paths.
                        // The loading indicator therefore closes even when onAsyncSuccess or
                        // onAsyncFail throws.
                        treeViewCallback.onAsyncComplete();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                try {
                    treeViewCallback.onAsyncFail(error);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        treeViewCallback.onAsyncComplete();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        });
    }

    public interface TreeViewCallback<T> {

        void onItemClicked(T data);

        List<Param> onBuildAsyncParam(T data);

        void onAsyncStart();

        /**
         * treeNode is null for the root. Returning null or an empty list counts as no children.
         */
        List<CustomTreeNode<T>> onAsyncSuccess(TreeNode treeNode,JSONObject jsonObject);

        void onAsyncFail(String error);

        /**
         * Called once per request after onAsyncSuccess or onAsyncFail, whether they succeed or
         * throw.
         */
        void onAsyncComplete();
    }

}
