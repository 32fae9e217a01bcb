/*
 * Declares the single callback a view offers for showing a message string.
 */
package zennono.com.cn.task.common;

public interface IBaseView {

    void showMsg(String msg);
}
