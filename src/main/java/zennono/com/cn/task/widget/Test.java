/*
 * Declares an empty public class with no members.
 */
package zennono.com.cn.task.widget;

public class Test {}
