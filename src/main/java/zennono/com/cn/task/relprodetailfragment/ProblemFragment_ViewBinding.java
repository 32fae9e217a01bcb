/*
 * Binds a ProblemFragment to the views of its layout. The constructor looks up each required view
 * by resource id, stores most of them in the fragment's fields, and attaches click listeners that
 * forward to fragment methods such as imp_one, photo_one, street, selectTime or commit. Views that
 * carry a listener are also kept in this object's own fields so unbind can detach them later.
 * unbind undoes the constructor: it nulls every fragment view field and removes every listener,
 * and it may run only once per binding.
 */
package zennono.com.cn.task.relprodetailfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

public class ProblemFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private ProblemFragment target;

  /**
   * These views are held only so unbind can remove their click listeners; the four rl_ rows and
   * the btn_luyin and btn_commit buttons have no field on the fragment at all.
   */
  private View tv_imp_one_view;
  private View tv_imp_two_view;
  private View tv_imp_three_view;
  private View photo_one_view;
  private View photo_two_view;
  private View photo_three_view;
  private View rl_street_edit_view;
  private View rl_xuncha_type_edit_view;
  private View rl_company_edit_view;
  private View rl_time_edit_view;
  private View btn_luyin_view;
  private View btn_commit_view;

  @UiThread
  public ProblemFragment_ViewBinding(final ProblemFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field if the id is missing from
    // source or the view is not of the given class, so a layout mismatch shows up when binding
    // rather than as a later null field.
    target.rl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
    target.ll_show = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'll_show'", LinearLayout.class);
    target.ll_edit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'll_edit'", LinearLayout.class);
    target.tv_important = Utils.findRequiredViewAsType(source, R.id.tv_important, "field 'tv_important'", TextView.class);
    target.tv_people = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tv_people'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_street = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'tv_street'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.iv_one = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'iv_one'", ImageView.class);
    target.iv_two = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'iv_two'", ImageView.class);
    target.iv_three = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'iv_three'", ImageView.class);
    // Views that need both a field and a listener are fetched once as a plain View and then cast
    // for the field, so the same object gets the listener and is remembered in tv_imp_one_view.
    view = Utils.findRequiredView(source, R.id.tv_imp_one, "field 'tv_imp_one' and method 'imp_one'");
    target.tv_imp_one = Utils.castView(view, R.id.tv_imp_one, "field 'tv_imp_one'", TextView.class);
    tv_imp_one_view = view;
    // The anonymous listener captures target, which is why unbind has to clear it;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imp_one();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_imp_two, "field 'tv_imp_two' and method 'imp_two'");
    target.tv_imp_two = Utils.castView(view, R.id.tv_imp_two, "field 'tv_imp_two'", TextView.class);
    tv_imp_two_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imp_two();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_imp_three, "field 'tv_imp_three' and method 'imp_three'");
    target.tv_imp_three = Utils.castView(view, R.id.tv_imp_three, "field 'tv_imp_three'", TextView.class);
    tv_imp_three_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imp_three();
      }
    });
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    target.tv_street_edit = Utils.findRequiredViewAsType(source, R.id.tv_street_edit, "field 'tv_street_edit'", TextView.class);
    target.et_address_edit = Utils.findRequiredViewAsType(source, R.id.et_address_edit, "field 'et_address_edit'", EditText.class);
    target.tv_xuncha_typ_edit = Utils.findRequiredViewAsType(source, R.id.tv_xuncha_typ_edit, "field 'tv_xuncha_typ_edit'", TextView.class);
    target.tv_company_edit = Utils.findRequiredViewAsType(source, R.id.tv_company_edit, "field 'tv_company_edit'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_time_edit = Utils.findRequiredViewAsType(source, R.id.tv_time_edit, "field 'tv_time_edit'", TextView.class);
    // Resource id photo_one fills field iv_photo_one, so the id and field names differ here; the
    // description string names both the field and the handler, for use in the lookup error
    // message.
    view = Utils.findRequiredView(source, R.id.photo_one, "field 'iv_photo_one' and method 'photo_one'");
    target.iv_photo_one = Utils.castView(view, R.id.photo_one, "field 'iv_photo_one'", ImageView.class);
    photo_one_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photo_one();
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_two, "field 'iv_photo_two' and method 'photo_two'");
    target.iv_photo_two = Utils.castView(view, R.id.photo_two, "field 'iv_photo_two'", ImageView.class);
    photo_two_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photo_two();
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_three, "field 'iv_photo_three' and method 'photo_three'");
    target.iv_photo_three = Utils.castView(view, R.id.photo_three, "field 'iv_photo_three'", ImageView.class);
    photo_three_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photo_three();
      }
    });
    // This row only forwards clicks to street() and is not stored on the fragment, so the
    // description mentions just the method.
    view = Utils.findRequiredView(source, R.id.rl_street_edit, "method 'street'");
    rl_street_edit_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.street();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xuncha_type_edit, "method 'proType'");
    rl_xuncha_type_edit_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.proType();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_company_edit, "method 'pro_Point'");
    rl_company_edit_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pro_Point();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_time_edit, "method 'selectTime'");
    rl_time_edit_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_luyin, "method 'luyin'");
    btn_luyin_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.luyin();
      }
    });
    // Like the other listener-only views, btn_commit is kept only in btn_commit_view, and its
    // clicks end up in the fragment's commit method.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'commit'");
    btn_commit_view = view;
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
    // The local copy lets the field be nulled first, so a repeated call fails with
    // IllegalStateException instead of touching views that are already cleared.
    ProblemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the bound view hierarchy.
    target.rl_main = null;
    target.ll_show = null;
    target.ll_edit = null;
    target.tv_important = null;
    target.tv_people = null;
    target.tv_time = null;
    target.tv_street = null;
    target.tv_address = null;
    target.tv_company = null;
    target.tv_content = null;
    target.iv_one = null;
    target.iv_two = null;
    target.iv_three = null;
    target.tv_imp_one = null;
    target.tv_imp_two = null;
    target.tv_imp_three = null;
    target.sv = null;
    target.tv_street_edit = null;
    target.et_address_edit = null;
    target.tv_xuncha_typ_edit = null;
    target.tv_company_edit = null;
    target.et_content = null;
    target.tv_time_edit = null;
    target.iv_photo_one = null;
    target.iv_photo_two = null;
    target.iv_photo_three = null;

    // Each listener is removed before its holder field is cleared, because setOnClickListener on
    // an already-nulled field would throw NullPointerException; removing it also stops the view
    // from reaching target through the listener.
    tv_imp_one_view.setOnClickListener(null);
    tv_imp_one_view = null;
    tv_imp_two_view.setOnClickListener(null);
    tv_imp_two_view = null;
    tv_imp_three_view.setOnClickListener(null);
    tv_imp_three_view = null;
    photo_one_view.setOnClickListener(null);
    photo_one_view = null;
    photo_two_view.setOnClickListener(null);
    photo_two_view = null;
    photo_three_view.setOnClickListener(null);
    photo_three_view = null;
    rl_street_edit_view.setOnClickListener(null);
    rl_street_edit_view = null;
    rl_xuncha_type_edit_view.setOnClickListener(null);
    rl_xuncha_type_edit_view = null;
    rl_company_edit_view.setOnClickListener(null);
    rl_company_edit_view = null;
    rl_time_edit_view.setOnClickListener(null);
    rl_time_edit_view = null;
    btn_luyin_view.setOnClickListener(null);
    btn_luyin_view = null;
    btn_commit_view.setOnClickListener(null);
    btn_commit_view = null;
  }
}
