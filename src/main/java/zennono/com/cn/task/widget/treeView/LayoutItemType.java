package zennono.com.cn.task.widget.treeView;

/**
 * Implementations return a layout resource id, which also serves as the item view type.
 */
public interface LayoutItemType {
    /**
     * Type to indicate the item view type
     *
     * @return int type
     */
    int getLayoutId();
}
