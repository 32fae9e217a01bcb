/*
 * Looks up the warning screen's refresh layout, header, footer, list, text and container views in
 * a root view and stores them in the activity's fields, then makes taps on the fl_back view call
 * the activity's back method. Construct it once per bound activity. unbind clears the fields and
 * detaches the click listener, and it may run only once.
 */
package zennono.com.cn.task.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class FacilityWarningActivity_ViewBinding implements Unbinder {
  private FacilityWarningActivity target;

  /**
   * Keeps the back view so unbind can detach its click listener; nothing else here reads it.
   */
  private View view2131230964;

  @UiThread
  public FacilityWarningActivity_ViewBinding(FacilityWarningActivity target) {
    // Uses the window's decor view as the search root, so each id may sit anywhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FacilityWarningActivity_ViewBinding(final FacilityWarningActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing or the view
    // has another type, so a layout mismatch fails here at binding time and not later at first
    // use.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.chHeader = Utils.findRequiredViewAsType(source, R.id.ch_header, "field 'chHeader'", ClassicsHeader.class);
    target.chFooter = Utils.findRequiredViewAsType(source, R.id.ch_footer, "field 'chFooter'", ClassicsFooter.class);
    target.lv_warning = Utils.findRequiredViewAsType(source, R.id.lv_warning, "field 'lv_warning'", ListView.class);
    target.tv_zwsj = Utils.findRequiredViewAsType(source, R.id.tv_zwsj, "field 'tv_zwsj'", TextView.class);
    target.ll_all_item = Utils.findRequiredViewAsType(source, R.id.ll_all_item, "field 'll_all_item'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'back'");
    view2131230964 = view;
    // The debouncing listener keeps rapid repeated taps from each calling back().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FacilityWarningActivity target = this.target;
    // target is cleared before the fields are, so a second unbind throws instead of running again
    // on a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.chHeader = null;
    target.chFooter = null;
    target.lv_warning = null;
    target.tv_zwsj = null;
    target.ll_all_item = null;

    view2131230964.setOnClickListener(null);
    view2131230964 = null;
  }
}
