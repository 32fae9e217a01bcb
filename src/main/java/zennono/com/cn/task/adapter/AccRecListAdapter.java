/*
 * Declares an empty class with no fields, methods or behavior.
 */
package zennono.com.cn.task.adapter;

public class AccRecListAdapter {
}
