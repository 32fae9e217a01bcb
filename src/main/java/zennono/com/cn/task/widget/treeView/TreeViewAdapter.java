package zennono.com.cn.task.widget.treeView;

/**
 * 树形列表的适配器。KaoHeObjectActivity 只声明了这个类型的字段，没有创建它
 */
public class TreeViewAdapter {
}
