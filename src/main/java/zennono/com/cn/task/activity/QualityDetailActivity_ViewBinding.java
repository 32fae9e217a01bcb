/*
 * Binds views of a QualityDetailActivity layout to the activity's fields and sends clicks on four
 * views to the activity's methods, then undoes all of it in unbind. The two-argument constructor
 * looks views up under a given root; the one-argument form uses the activity window's decor view
 * as that root. Clickable views are also kept in this object's own fields so unbind can detach
 * their listeners after the activity fields are cleared. Construction must run on the UI thread
 * after the content view is set, and unbind may succeed only once.
 */
package zennono.com.cn.task.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

public class QualityDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; that null is how a second unbind is detected.
   */
  private QualityDetailActivity target;

  /**
   * Own references to the clickable views, needed because iv_back has no activity field and the
   * others are nulled on the target before their listeners are removed.
   */
  private View rlOneView;
  private View rlTwoView;
  private View btnEditView;
  private View ivBackView;

  @UiThread
  public QualityDetailActivity_ViewBinding(QualityDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QualityDetailActivity_ViewBinding(final QualityDetailActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is absent under source or the view is not
    // of the stated class; the quoted text names the field in that error.
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
    target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
    target.v_one = Utils.findRequiredView(source, R.id.v_line_one, "field 'v_one'");
    target.v_two = Utils.findRequiredView(source, R.id.v_line_two, "field 'v_two'");
    View view;
    // Looked up once as a plain View so the same reference serves both the typed field cast and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.rl_one, "field 'rl_one' and method 'change_one'");
    target.rl_one = Utils.castView(view, R.id.rl_one, "field 'rl_one'", RelativeLayout.class);
    rlOneView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable runs on the main
    // thread, so a quick double tap calls change_one once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change_one();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_two, "field 'rl_two' and method 'change_two'");
    target.rl_two = Utils.castView(view, R.id.rl_two, "field 'rl_two'", RelativeLayout.class);
    rlTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change_two();
      }
    });
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    target.rl_lv = Utils.findRequiredViewAsType(source, R.id.rl_lv, "field 'rl_lv'", RelativeLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_xuncha_typ = Utils.findRequiredViewAsType(source, R.id.tv_xuncha_typ, "field 'tv_xuncha_typ'", TextView.class);
    target.tv_street = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'tv_street'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.tv_people = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tv_people'", TextView.class);
    target.tv_weather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tv_weather'", TextView.class);
    target.tv_car = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tv_car'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btn_edit' and method 'add'");
    target.btn_edit = Utils.castView(view, R.id.btn_edit, "field 'btn_edit'", Button.class);
    btnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
    // iv_back is bound only for its click; no activity field receives it, so ivBackView is the
    // only reference kept.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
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
    // Copied to a local so the activity's fields can still be cleared after this.target is nulled.
    QualityDetailActivity target = this.target;
    // A second unbind fails fast here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_one = null;
    target.tv_two = null;
    target.v_one = null;
    target.v_two = null;
    target.rl_one = null;
    target.rl_two = null;
    target.sv = null;
    target.rl_lv = null;
    target.lv = null;
    target.tv_time = null;
    target.tv_xuncha_typ = null;
    target.tv_street = null;
    target.tv_address = null;
    target.tv_company = null;
    target.tv_people = null;
    target.tv_weather = null;
    target.tv_car = null;
    target.tv_content = null;
    target.btn_edit = null;

    // Listeners are removed so these views no longer hold anonymous classes that reference the
    // activity.
    rlOneView.setOnClickListener(null);
    rlOneView = null;
    rlTwoView.setOnClickListener(null);
    rlTwoView = null;
    btnEditView.setOnClickListener(null);
    btnEditView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
