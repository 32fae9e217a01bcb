/*
 * Looks up the detail screen's scroll view, labels and clean list in a root view, assigns them to
 * GarbageCleanDetailActivity's fields and makes taps on iv_back call the activity's back method.
 * unbind reverses all of this, and it may run only once per binding.
 */
package zennono.com.cn.task.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;
import zennono.com.cn.task.utils.ScrollListView;

public class GarbageCleanDetailActivity_ViewBinding implements Unbinder {
  private GarbageCleanDetailActivity target;

  /**
   * Kept only so unbind can take the click listener off the iv_back view.
   */
  private View view2131231046;

  @UiThread
  public GarbageCleanDetailActivity_ViewBinding(GarbageCleanDetailActivity target) {
    // This form searches the window's decor view, so any view in the window can satisfy the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GarbageCleanDetailActivity_ViewBinding(final GarbageCleanDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.sc_garcleandetail = Utils.findRequiredViewAsType(source, R.id.sc_garcleandetail, "field 'sc_garcleandetail'", ScrollView.class);
    target.tv_trashname = Utils.findRequiredViewAsType(source, R.id.tv_trashname, "field 'tv_trashname'", TextView.class);
    target.tv_carname = Utils.findRequiredViewAsType(source, R.id.tv_carname, "field 'tv_carname'", TextView.class);
    target.tv_drivername = Utils.findRequiredViewAsType(source, R.id.tv_drivername, "field 'tv_drivername'", TextView.class);
    target.tv_followname = Utils.findRequiredViewAsType(source, R.id.tv_followname, "field 'tv_followname'", TextView.class);
    target.tv_routename = Utils.findRequiredViewAsType(source, R.id.tv_routename, "field 'tv_routename'", TextView.class);
    target.tv_outvalue = Utils.findRequiredViewAsType(source, R.id.tv_outvalue, "field 'tv_outvalue'", TextView.class);
    target.tv_outtime = Utils.findRequiredViewAsType(source, R.id.tv_outtime, "field 'tv_outtime'", TextView.class);
    target.tv_invalue = Utils.findRequiredViewAsType(source, R.id.tv_invalue, "field 'tv_invalue'", TextView.class);
    target.tv_intime = Utils.findRequiredViewAsType(source, R.id.tv_intime, "field 'tv_intime'", TextView.class);
    // lv_clean must be a ScrollListView in the layout; any other view type fails this type check
    // with an exception naming the field.
    target.lv_clean = Utils.findRequiredViewAsType(source, R.id.lv_clean, "field 'lv_clean'", ScrollListView.class);
    // iv_back has no field in the activity; it is looked up only to attach the click handler, and
    // the error text names method 'back' if the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view2131231046 = view;
    // Debouncing stops a burst of rapid taps from calling back, and so onBackPressed, more than
    // once.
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
    GarbageCleanDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sc_garcleandetail = null;
    target.tv_trashname = null;
    target.tv_carname = null;
    target.tv_drivername = null;
    target.tv_followname = null;
    target.tv_routename = null;
    target.tv_outvalue = null;
    target.tv_outtime = null;
    target.tv_invalue = null;
    target.tv_intime = null;
    target.lv_clean = null;

    // The listener is removed before the reference is dropped, because the anonymous listener
    // holds the activity and the view would otherwise keep reaching it.
    view2131231046.setOnClickListener(null);
    view2131231046 = null;
  }
}
