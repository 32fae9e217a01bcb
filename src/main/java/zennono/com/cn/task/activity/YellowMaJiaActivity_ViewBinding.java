/*
 * Connects YellowMaJiaActivity to its layout. The constructor finds each required view by id,
 * stores it in the activity's fields, and attaches debounced click listeners that call the
 * activity's handler methods. Each numbered view field keeps the view behind one click binding so
 * unbind can later remove its listener. unbind may run only once; it clears both the activity's
 * view fields and those listeners.
 */
package zennono.com.cn.task.activity;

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

public class YellowMaJiaActivity_ViewBinding implements Unbinder {
  private YellowMaJiaActivity target;

  private View view2131232039;

  private View view2131232060;

  private View view2131231046;

  private View view2131232137;

  private View view2131232138;

  private View view2131231039;

  @UiThread
  public YellowMaJiaActivity_ViewBinding(YellowMaJiaActivity target) {
    // The one-argument form searches the whole window's decor view, so every id must be somewhere
    // in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YellowMaJiaActivity_ViewBinding(final YellowMaJiaActivity target, View source) {
    this.target = target;

    // The description strings name the field or method being bound, so a missing view or wrong
    // type fails with a message that says which binding broke.
    target.rl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
    target.rl_time_show = Utils.findRequiredViewAsType(source, R.id.rl_time_show, "field 'rl_time_show'", RelativeLayout.class);
    target.ll_sort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'll_sort'", LinearLayout.class);
    // The time-sort text view is looked up once and used both for the field, after a type-checked
    // cast, and for the click listener.
    View view = Utils.findRequiredView(source, R.id.tv_time_sort, "field 'tv_time_sort' and method 'timeSort'");
    target.tv_time_sort = Utils.castView(view, R.id.tv_time_sort, "field 'tv_time_sort'", TextView.class);
    view2131232039 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap runs timeSort only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.timeSort();
      }
    });
    target.rl_type_show = Utils.findRequiredViewAsType(source, R.id.rl_type_show, "field 'rl_type_show'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_type_sort, "field 'tv_type_sort' and method 'typeSort'");
    target.tv_type_sort = Utils.castView(view, R.id.tv_type_sort, "field 'tv_type_sort'", TextView.class);
    view2131232060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.typeSort();
      }
    });
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    // Views bound only for clicks are not stored on the activity; only the binding's own view
    // field keeps them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view2131231046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_time_empty, "method 'dissmissTime'");
    view2131232137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dissmissTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_type_empty, "method 'dissmissType'");
    view2131232138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dissmissType();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'add'");
    view2131231039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YellowMaJiaActivity target = this.target;
    // Nulling target before anything else makes a second unbind fail with IllegalStateException
    // instead of running against cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_main = null;
    target.rl_time_show = null;
    target.ll_sort = null;
    target.tv_time_sort = null;
    target.rl_type_show = null;
    target.tv_type_sort = null;
    target.lv = null;

    // Removing each listener drops the reference from that view back to the activity; the fields
    // are then nulled so the binding holds no views.
    view2131232039.setOnClickListener(null);
    view2131232039 = null;
    view2131232060.setOnClickListener(null);
    view2131232060 = null;
    view2131231046.setOnClickListener(null);
    view2131231046 = null;
    view2131232137.setOnClickListener(null);
    view2131232137 = null;
    view2131232138.setOnClickListener(null);
    view2131232138 = null;
    view2131231039.setOnClickListener(null);
    view2131231039 = null;
  }
}
