/*
 * Connects a MyHolidayActivity to the views of its layout and undoes that link later. The
 * two-argument constructor finds each required view in the source tree by id, casts it to the
 * expected widget type and stores it on the target's fields. It also gives rl_one, rl_two and
 * fl_back debounced click listeners that call change_one, change_two and back. Those three
 * clickable views are also kept in this object's own fields so that unbind can remove their
 * listeners. unbind clears every field and may run only once.
 */
package zennono.com.cn.task.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 我的假期
 */
public class MyHolidayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value here marks the bindings as already cleared.
   */
  private MyHolidayActivity target;

  /**
   * These three references exist only so unbind can detach the click listeners; fl_back is not
   * stored on the target at all.
   */
  private View rlOneView;
  private View rlTwoView;
  private View flBackView;

  @UiThread
  public MyHolidayActivity_ViewBinding(MyHolidayActivity target) {
    // Searching from the window's decor view lets any id in the activity's whole window resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyHolidayActivity_ViewBinding(final MyHolidayActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.bt_create = Utils.findRequiredViewAsType(source, R.id.bt_create, "field 'bt_create'",
        Button.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'",
        TextView.class);
    target.tv_sub_title = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tv_sub_title'", TextView.class);
    View view;
    // rl_one is looked up once and then used twice: cast into the target's field and used as the
    // click source for change_one.
    view = Utils.findRequiredView(source, R.id.rl_one,
        "field 'rl_one' and method 'change_one'");
    target.rl_one = Utils.castView(view, R.id.rl_one, "field 'rl_one'", RelativeLayout.class);
    rlOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.change_one();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_two,
        "field 'rl_two' and method 'change_two'");
    target.rl_two = Utils.castView(view, R.id.rl_two, "field 'rl_two'", RelativeLayout.class);
    rlTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.change_two();
      }
    });
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
    target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
    target.v_one = Utils.findRequiredView(source, R.id.v_line_one, "field 'v_one'");
    target.v_two = Utils.findRequiredView(source, R.id.v_line_two, "field 'v_two'");

    // fl_back is bound only for its click, which calls back().
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'back'");
    flBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHolidayActivity target = this.target;
    // A second call fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.lv = null;
    target.bt_create = null;
    target.tv_title = null;
    target.tv_sub_title = null;
    target.rl_one = null;
    target.rl_two = null;
    target.tv_one = null;
    target.tv_two = null;
    target.v_one = null;
    target.v_two = null;

    // Removing the listeners means the views no longer hold listener objects that refer back to
    // the activity.
    rlOneView.setOnClickListener(null);
    rlOneView = null;
    rlTwoView.setOnClickListener(null);
    rlTwoView = null;
    flBackView.setOnClickListener(null);
    flBackView = null;
  }
}
