/*
 * Declares an activity that adds nothing to BaseActivity's behaviour.
 */
package zennono.com.cn.task.activity;

public class WorkNoticeActivity extends BaseActivity{
}
