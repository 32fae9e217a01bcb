/*
 * Connects AddQualityCheckActivity to its layout. Each bound view field is looked up by id in the
 * source view and cast. Each clickable row or button gets a debounced listener that calls the
 * matching handler on the activity. The clicked views are kept in fields so unbind can detach
 * their listeners. unbind clears the target first, so a second call throws.
 */
package zennono.com.cn.task.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

public class AddQualityCheckActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private AddQualityCheckActivity target;

  /**
   * Each of these fields keeps one clickable view so unbind can remove its listener later.
   */
  private View view2131230964;

  private View view2131231476;

  private View view2131231487;

  private View view2131231488;

  private View view2131231469;

  private View view2131231458;

  private View view2131231414;

  private View view2131231406;

  private View view2131230808;

  private View view2131230797;

  @UiThread
  public AddQualityCheckActivity_ViewBinding(AddQualityCheckActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set;
    // the activity binds right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddQualityCheckActivity_ViewBinding(final AddQualityCheckActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups fail when an id is absent or the view is not of the given class; the string
    // names the field in that error.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_weather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tv_weather'", TextView.class);
    target.tv_xuncha_typ = Utils.findRequiredViewAsType(source, R.id.tv_xuncha_typ, "field 'tv_xuncha_typ'", TextView.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.tv_street = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'tv_street'", TextView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.tv_car = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tv_car'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_people = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tv_people'", TextView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    // From here each clickable view is found, stored in its field and given a listener.
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // on submit does not post twice.
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'back'");
    view2131230964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_time, "method 'showDate'");
    view2131231476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_weather, "method 'showWeather'");
    view2131231487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showWeather();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xuncha_type, "method 'searchType'");
    view2131231488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchType();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_street, "method 'streetType'");
    view2131231469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.streetType();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_people, "method 'selectPeople'");
    view2131231458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPeople();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_company, "method 'companyType'");
    view2131231414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.companyType();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_car, "method 'carType'");
    view2131231406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.carType();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_luyin, "method 'luyin'");
    view2131230808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.luyin();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'commit'");
    view2131230797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddQualityCheckActivity target = this.target;
    // A second call throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled to release the views; the activity must not use them after this.
    target.tv_time = null;
    target.tv_weather = null;
    target.tv_xuncha_typ = null;
    target.et_address = null;
    target.tv_street = null;
    target.tv_company = null;
    target.tv_car = null;
    target.et_content = null;
    target.tv_people = null;
    target.sv = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the activity.
    view2131230964.setOnClickListener(null);
    view2131230964 = null;
    view2131231476.setOnClickListener(null);
    view2131231476 = null;
    view2131231487.setOnClickListener(null);
    view2131231487 = null;
    view2131231488.setOnClickListener(null);
    view2131231488 = null;
    view2131231469.setOnClickListener(null);
    view2131231469 = null;
    view2131231458.setOnClickListener(null);
    view2131231458 = null;
    view2131231414.setOnClickListener(null);
    view2131231414 = null;
    view2131231406.setOnClickListener(null);
    view2131231406 = null;
    view2131230808.setOnClickListener(null);
    view2131230808 = null;
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
  }
}
