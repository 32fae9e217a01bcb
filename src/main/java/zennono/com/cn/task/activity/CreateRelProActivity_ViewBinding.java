/*
 * Binds a CreateRelProActivity's views and click handlers. The constructor looks up each required
 * view by id under a root view, stores it in the matching activity field, and attaches a debounced
 * click listener that calls back into the activity. The binding keeps its own reference to every
 * view that got a listener, because unbind clears the activity's fields first and then detaches
 * those listeners. Construction must come before unbind. unbind can succeed only once: a second
 * call finds target null and throws.
 */
package zennono.com.cn.task.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

public class CreateRelProActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. The constructor sets it and unbind clears it, and a null value is how
   * unbind recognises that the bindings were already released.
   */
  private CreateRelProActivity target;

  /**
   * Each view below carries a click listener. These references let unbind detach the listeners,
   * including for views that have no field in the activity at all.
   */
  private View tvImpOneView;
  private View tvImpTwoView;
  private View tvImpThreeView;
  private View photoOneView;
  private View photoTwoView;
  private View photoThreeView;
  private View photoOneDelView;
  private View photoTwoDelView;
  private View photoThreeDelView;
  private View backView;
  private View rlStreetView;
  private View rlXunchaTypeView;
  private View rlCompanyView;
  private View rlTimeView;
  private View btnLuyinView;
  private View btnCommitView;

  @UiThread
  public CreateRelProActivity_ViewBinding(CreateRelProActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity window. The
    // layout therefore has to be set before binding, or the required-view lookups fail for every
    // missing id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateRelProActivity_ViewBinding(final CreateRelProActivity target, View source) {
    this.target = target;

    // Reused for each id that has both a field and a click method: the view is fetched once, cast
    // into the activity field, then remembered for unbind.
    View view;
    target.rl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_imp_one, "field 'tv_imp_one' and method 'imp_one'");
    // The description string only names the field in the error raised when the view is not a
    // TextView.
    target.tv_imp_one = Utils.castView(view, R.id.tv_imp_one, "field 'tv_imp_one'", TextView.class);
    tvImpOneView = view;
    // Debouncing listeners ignore a click that arrives before an earlier debounced click has
    // finished dispatching, so a fast double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imp_one();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_imp_two, "field 'tv_imp_two' and method 'imp_two'");
    target.tv_imp_two = Utils.castView(view, R.id.tv_imp_two, "field 'tv_imp_two'", TextView.class);
    tvImpTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imp_two();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_imp_three, "field 'tv_imp_three' and method 'imp_three'");
    target.tv_imp_three = Utils.castView(view, R.id.tv_imp_three, "field 'tv_imp_three'", TextView.class);
    tvImpThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imp_three();
      }
    });
    // These views only fill activity fields. They get no listener and so are not kept by the
    // binding.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_street = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'tv_street'", TextView.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_toilet = Utils.findRequiredViewAsType(source, R.id.et_toilet, "field 'et_toilet'", EditText.class);
    target.tv_xuncha_typ = Utils.findRequiredViewAsType(source, R.id.tv_xuncha_typ, "field 'tv_xuncha_typ'", TextView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    // All three photo views and their three delete icons call the same onClick(View). That method
    // receives the clicked view and must tell the six apart by its id.
    view = Utils.findRequiredView(source, R.id.photo_one, "field 'iv_photo_one' and method 'onClick'");
    target.iv_photo_one = Utils.castView(view, R.id.photo_one, "field 'iv_photo_one'", ImageView.class);
    photoOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_two, "field 'iv_photo_two' and method 'onClick'");
    target.iv_photo_two = Utils.castView(view, R.id.photo_two, "field 'iv_photo_two'", ImageView.class);
    photoTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_three, "field 'iv_photo_three' and method 'onClick'");
    target.iv_photo_three = Utils.castView(view, R.id.photo_three, "field 'iv_photo_three'", ImageView.class);
    photoThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_one_del, "field 'iv_photo_one_del' and method 'onClick'");
    target.iv_photo_one_del = Utils.castView(view, R.id.photo_one_del, "field 'iv_photo_one_del'", ImageView.class);
    photoOneDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_two_del, "field 'iv_photo_two_del' and method 'onClick'");
    target.iv_photo_two_del = Utils.castView(view, R.id.photo_two_del, "field 'iv_photo_two_del'", ImageView.class);
    photoTwoDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_three_del, "field 'iv_photo_three_del' and method 'onClick'");
    target.iv_photo_three_del = Utils.castView(view, R.id.photo_three_del, "field 'iv_photo_three_del'", ImageView.class);
    photoThreeDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the clicked views have no activity field; the binding's own field is their only
    // reference held here.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_street, "method 'street'");
    rlStreetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.street();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xuncha_type, "method 'proType'");
    rlXunchaTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.proType();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_company, "method 'pro_Point'");
    rlCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pro_Point();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_time, "method 'selectTime'");
    rlTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_luyin, "method 'luyin'");
    btnLuyinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.luyin();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'commit'");
    btnCommitView = view;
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
    CreateRelProActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the listener views after
    // they were nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the cleanup marks the binding as spent, even if a later step
    // throws.
    this.target = null;

    // Nulling the fields stops the activity from holding the view tree after unbinding.
    target.rl_main = null;
    target.tv_imp_one = null;
    target.tv_imp_two = null;
    target.tv_imp_three = null;
    target.tv_time = null;
    target.tv_street = null;
    target.et_address = null;
    target.et_toilet = null;
    target.tv_xuncha_typ = null;
    target.tv_company = null;
    target.sv = null;
    target.et_content = null;
    target.iv_photo_one = null;
    target.iv_photo_two = null;
    target.iv_photo_three = null;
    target.iv_photo_one_del = null;
    target.iv_photo_two_del = null;
    target.iv_photo_three_del = null;

    // Each anonymous listener captures target, so removing it breaks the path from a surviving
    // view back to the activity.
    tvImpOneView.setOnClickListener(null);
    tvImpOneView = null;
    tvImpTwoView.setOnClickListener(null);
    tvImpTwoView = null;
    tvImpThreeView.setOnClickListener(null);
    tvImpThreeView = null;
    photoOneView.setOnClickListener(null);
    photoOneView = null;
    photoTwoView.setOnClickListener(null);
    photoTwoView = null;
    photoThreeView.setOnClickListener(null);
    photoThreeView = null;
    photoOneDelView.setOnClickListener(null);
    photoOneDelView = null;
    photoTwoDelView.setOnClickListener(null);
    photoTwoDelView = null;
    photoThreeDelView.setOnClickListener(null);
    photoThreeDelView = null;
    backView.setOnClickListener(null);
    backView = null;
    rlStreetView.setOnClickListener(null);
    rlStreetView = null;
    rlXunchaTypeView.setOnClickListener(null);
    rlXunchaTypeView = null;
    rlCompanyView.setOnClickListener(null);
    rlCompanyView = null;
    rlTimeView.setOnClickListener(null);
    rlTimeView = null;
    btnLuyinView.setOnClickListener(null);
    btnLuyinView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
