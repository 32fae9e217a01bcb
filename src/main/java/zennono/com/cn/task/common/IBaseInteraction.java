/*
 * Declares a generic callback that reports either a typed result or an error message.
 */
package zennono.com.cn.task.common;

public interface IBaseInteraction {

    interface BaseListener<T> {

        void success(T t);

        void error(String errorMsg);
    }
}
