/*
 * Binds AttendanceDetailsActivity's annotated fields and click handlers to views under a given
 * root, and undoes all of it on unbind. Every lookup is a required one, so a missing id or a wrong
 * view type fails at bind time. The click listeners are debounced and call back and movingTrack on
 * the activity.
 */
package zennono.com.cn.task.work.manage.attendance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

public class AttendanceDetailsActivity_ViewBinding implements Unbinder {
  private AttendanceDetailsActivity target;

  /**
   * These hold the back view and the moving-track button so unbind can remove their listeners.
   */
  private View view2131230964;

  private View view2131230781;

  @UiThread
  public AttendanceDetailsActivity_ViewBinding(AttendanceDetailsActivity target) {
    // Using the decor view means each bound id is searched for in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendanceDetailsActivity_ViewBinding(final AttendanceDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.rl_null = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rl_null'", RelativeLayout.class);
    target.ll_detail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'll_detail'", LinearLayout.class);
    target.tv_null_staff_name = Utils.findRequiredViewAsType(source, R.id.tv_null_staff_name, "field 'tv_null_staff_name'", TextView.class);
    target.tv_staff_name = Utils.findRequiredViewAsType(source, R.id.tv_staff_name, "field 'tv_staff_name'", TextView.class);
    target.tv_work_route = Utils.findRequiredViewAsType(source, R.id.tv_work_route, "field 'tv_work_route'", TextView.class);
    target.tv_work_date = Utils.findRequiredViewAsType(source, R.id.tv_work_date, "field 'tv_work_date'", TextView.class);
    target.tv_route_content = Utils.findRequiredViewAsType(source, R.id.tv_route_content, "field 'tv_route_content'", TextView.class);
    target.lv_result = Utils.findRequiredViewAsType(source, R.id.lv_result, "field 'lv_result'", ListView.class);
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'back'");
    view2131230964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_moving_track, "method 'movingTrack'");
    view2131230781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.movingTrack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceDetailsActivity target = this.target;
    // A second unbind is rejected, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views.
    target.rl_null = null;
    target.ll_detail = null;
    target.tv_null_staff_name = null;
    target.tv_staff_name = null;
    target.tv_work_route = null;
    target.tv_work_date = null;
    target.tv_route_content = null;
    target.lv_result = null;

    // Listeners are detached before the view references are dropped, since each listener holds the
    // target activity.
    view2131230964.setOnClickListener(null);
    view2131230964 = null;
    view2131230781.setOnClickListener(null);
    view2131230781 = null;
  }
}
