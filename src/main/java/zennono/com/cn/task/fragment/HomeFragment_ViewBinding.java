/*
 * Connects a HomeFragment to the views of its inflated layout. The constructor looks up thirteen
 * views by resource id and stores them in the fragment's fields, then attaches debounced click
 * listeners to six more views that call scan, daiban, tixin, gonggao, baojin and sign on the
 * fragment. Each clicked view is kept in a field of this class so that unbind can later detach its
 * listener. The constructor must run on the main thread once the layout exists; unbind may run
 * once, and a second call throws.
 */
package zennono.com.cn.task.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private HomeFragment target;

  /**
   * Each view2131… field holds one click target found in the constructor. The fragment has no
   * field for these views, so unbind needs this reference to remove the listener.
   */
  private View view2131231083;

  private View view2131231251;

  private View view2131231221;

  private View view2131231195;

  private View view2131231126;

  private View view2131231130;

  /**
   * target is final because the anonymous listeners below capture it, and each doClick calls
   * straight into the fragment.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the description string such as
    // "field 'gv_recentused'", when the id is absent from source or the view is not of the given
    // class. A layout edit that drops or retypes one of these views therefore fails at bind time
    // rather than leaving a null field.
    target.gv_recentused = Utils.findRequiredViewAsType(source, R.id.gv_recentused, "field 'gv_recentused'", GridView.class);
    target.tv_upcoming = Utils.findRequiredViewAsType(source, R.id.tv_upcoming, "field 'tv_upcoming'", TextView.class);
    target.tv_remind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tv_remind'", TextView.class);
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
    target.tv_attention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tv_attention'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'tvWorkTime'", TextView.class);
    target.tv_zwlb = Utils.findRequiredViewAsType(source, R.id.tv_zwlb, "field 'tv_zwlb'", TextView.class);
    target.tv_normal = Utils.findRequiredViewAsType(source, R.id.tv_normal, "field 'tv_normal'", TextView.class);
    target.tv_overstep = Utils.findRequiredViewAsType(source, R.id.tv_overstep, "field 'tv_overstep'", TextView.class);
    target.tv_retention = Utils.findRequiredViewAsType(source, R.id.tv_retention, "field 'tv_retention'", TextView.class);
    target.tv_off_line = Utils.findRequiredViewAsType(source, R.id.tv_off_line, "field 'tv_off_line'", TextView.class);
    target.vp_chart = Utils.findRequiredViewAsType(source, R.id.vp_chart, "field 'vp_chart'", ViewPager.class);
    // The one local view is reused for every click target, so each result is copied into its own
    // field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'scan'");
    view2131231083 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has been re-enabled on the main thread, so a fast double tap calls scan only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_upcoming, "method 'daiban'");
    view2131231251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.daiban();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_remind, "method 'tixin'");
    view2131231221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tixin();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_notice, "method 'gonggao'");
    view2131231195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gonggao();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_attention, "method 'baojin'");
    view2131231126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.baojin();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn, "method 'sign'");
    view2131231130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sign();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and the field is cleared before any other step, so a second
    // unbind hits the null check and throws instead of running again.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the destroyed view hierarchy be collected while the
    // fragment object itself stays alive.
    target.gv_recentused = null;
    target.tv_upcoming = null;
    target.tv_remind = null;
    target.tv_notice = null;
    target.tv_attention = null;
    target.tv_info = null;
    target.tvWorkTime = null;
    target.tv_zwlb = null;
    target.tv_normal = null;
    target.tv_overstep = null;
    target.tv_retention = null;
    target.tv_off_line = null;
    target.vp_chart = null;

    // Each listener reaches the fragment through the captured target, so removing it drops the
    // link from the view back to the fragment.
    view2131231083.setOnClickListener(null);
    view2131231083 = null;
    view2131231251.setOnClickListener(null);
    view2131231251 = null;
    view2131231221.setOnClickListener(null);
    view2131231221 = null;
    view2131231195.setOnClickListener(null);
    view2131231195 = null;
    view2131231126.setOnClickListener(null);
    view2131231126 = null;
    view2131231130.setOnClickListener(null);
    view2131231130 = null;
  }
}
