/*
 * Callback contract: implementers receive the int position passed to allSelectOnclick.
 */
package zennono.com.cn.task.listenclick;

public interface AllSelectOnclickListener {
    void allSelectOnclick(int position);
}
