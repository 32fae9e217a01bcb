/*
 * Base adapter that turns a flat list of records into a tree on a ListView. The constructor reads
 * each record's id, pId and name by reflection, links children to parents, orders all nodes depth
 * first from the roots, and marks the first levels expanded. mNodes is then the visible subset of
 * that order. A row click toggles the node and rebuilds mNodes before the listener is called.
 * Subclasses draw the rows and report checkbox changes through checkChanged.
 */
package zennono.com.cn.task.tree;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * ListView 上的树：数据 T 的 id、pId、name 字段按名字反射读取，点击有子节点的节点展开或收起，
 * 然后回调 onClick；勾选变化回调 onCheckChange
 */
public abstract class TreeListViewAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected LayoutInflater mInflater;
    /**
     * 按树的先序排好的全部节点
     */
    protected List<Node> mAllNodes;
    /**
     * 当前显示的节点
     */
    protected List<Node> mNodes;
    /**
     * true 时不显示勾选框
     */
    protected boolean isHide;
    /**
     * Optional; both callbacks are skipped while it is null.
     */
    private OnTreeNodeClickListener onTreeNodeClickListener;

    public interface OnTreeNodeClickListener {
        void onClick(Node node, int position);

        void onCheckChange(Node node, int position, List<Node> checkedNodes);
    }

    public void setOnTreeNodeClickListener(OnTreeNodeClickListener onTreeNodeClickListener) {
        this.onTreeNodeClickListener = onTreeNodeClickListener;
    }

    /**
     * defaultExpandLevel：默认展开的层数，0 为全部展开
     */
    public TreeListViewAdapter(ListView mTree, Context context, List<T> datas, int defaultExpandLevel, boolean isHide) throws IllegalAccessException {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.isHide = isHide;
        List<Node> nodes = new ArrayList<>();
        for (T t : datas) {
            // A record without one of these fields keeps the default: 0 for id and pId, an empty
            // name. Only fields declared on the record's own class are read, not inherited ones.
            int id = 0, pId = 0;
            String name = "";
            for (Field f : t.getClass().getDeclaredFields()) {
                f.setAccessible(true);
                if (f.getName().equals("id")) {
                    // getInt requires an int field; a field of another type makes it throw
                    // IllegalArgumentException.
                    id = f.getInt(t);
                } else if (f.getName().equals("pId")) {
                    pId = f.getInt(t);
                } else if (f.getName().equals("name")) {
                    name = (String) f.get(t);
                }
            }
            nodes.add(new Node(id, pId, name));
        }
        // Every node is compared with every other one, and a node whose pId matches no id becomes
        // a root. If several nodes share an id, the child is added to each of them, and its parent
        // ends up as the last match.
        for (Node n : nodes) {
            for (Node p : nodes) {
                // p != n stops a record whose pId equals its own id from becoming its own parent.
                if (p.getId() == n.getpId() && p != n) {
                    n.setParent(p);
                    p.getChildren().add(n);
                }
            }
        }
        mAllNodes = new ArrayList<>();
        // Roots are visited in input order and each subtree is added depth first, so mAllNodes
        // lists every parent right before its descendants.
        for (Node n : nodes) {
            if (n.getParent() == null) {
                addNode(n, defaultExpandLevel);
            }
        }
        // Must come after the expand flags are set, because visibility depends on them.
        mNodes = filterVisible();

        mTree.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The toggle runs first, so onClick reads the rebuilt list; toggling only changes
                // rows after the clicked one, so the position still names the clicked node.
                expandOrCollapse(position);
                if (onTreeNodeClickListener != null) {
                    onTreeNodeClickListener.onClick(mNodes.get(position), position);
                }
            }
        });
    }

    private void addNode(Node node, int defaultExpandLevel) {
        mAllNodes.add(node);
        // Example: with 1, only roots at level 0 are expanded, which shows the roots and their
        // children; with 0, every node is expanded.
        if (defaultExpandLevel == 0 || node.getLevel() < defaultExpandLevel) {
            node.setExpand(true);
        }
        for (Node child : node.getChildren()) {
            addNode(child, defaultExpandLevel);
        }
    }

    /**
     * Rebuilt from the full order each time, so the visible list keeps depth-first order.
     */
    private List<Node> filterVisible() {
        List<Node> visible = new ArrayList<>();
        for (Node n : mAllNodes) {
            if (n.isVisible()) {
                visible.add(n);
            }
        }
        return visible;
    }

    /**
     * 有子节点时切换展开状态并刷新
     */
    public void expandOrCollapse(int position) {
        Node n = mNodes.get(position);
        // A click on a leaf changes nothing and triggers no refresh.
        if (!n.isLeaf()) {
            n.setExpand(!n.isExpand());
            mNodes = filterVisible();
            notifyDataSetChanged();
        }
    }

    /**
     * 子类的勾选框变化时调用，回调当前全部勾选的节点
     */
    protected void checkChanged(Node node, int position, boolean checked) {
        // Checking a node leaves its parent and children unchanged, because each node holds only
        // its own flag.
        node.setChecked(checked);
        List<Node> checkedNodes = new ArrayList<>();
        // All nodes are scanned, so checked nodes inside collapsed branches are included.
        for (Node n : mAllNodes) {
            if (n.isChecked()) {
                checkedNodes.add(n);
            }
        }
        if (onTreeNodeClickListener != null) {
            onTreeNodeClickListener.onCheckChange(node, position, checkedNodes);
        }
    }

    @Override
    public int getCount() {
        return mNodes.size();
    }

    @Override
    public Object getItem(int position) {
        return mNodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position in the visible list, so it changes when branches open or close.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Node node = mNodes.get(position);
        convertView = getConvertView(node, position, convertView, parent);
        // 按层级缩进
        int indent = (int) (node.getLevel() * 24 * mContext.getResources().getDisplayMetrics().density);
        // Indent is 24 dp per level, converted to pixels; example: level 2 at density 2.0 gives 96
        // px of left padding, which replaces any padding set in the row layout.
        convertView.setPadding(indent, 3, 3, 3);
        return convertView;
    }

    public abstract View getConvertView(Node node, int position, View convertView, ViewGroup parent);
}
