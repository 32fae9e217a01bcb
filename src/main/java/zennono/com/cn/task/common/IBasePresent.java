/*
 * Declares the two lifecycle hooks, start and destroy, that a presenter implements.
 */
package zennono.com.cn.task.common;

/**
 * presenter公共接口
 */
public interface IBasePresent {

    void onStart();

    void onDestroy();
}
