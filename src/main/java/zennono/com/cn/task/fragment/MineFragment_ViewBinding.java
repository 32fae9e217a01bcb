/*
 * Binds MineFragment's sixteen annotated fields to views of its layout and wires five click
 * targets to upcoming, attention, remind, checkupdate and quite through debounced listeners. Click
 * targets other than ll_checkupdate have no fragment field, so their views are kept here for
 * unbind. Unbind nulls both the fragment's fields and these references and removes every listener
 * it set.
 */
package zennono.com.cn.task.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;
import zennono.com.cn.task.view.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value makes a second unbind throw.
   */
  private MineFragment target;

  /**
   * Each view2131… field keeps one click target so unbind can remove its listener.
   */
  private View view2131231147;

  private View view2131231251;

  private View view2131231126;

  private View view2131231221;

  private View view2131230813;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.cirIvPhoto = Utils.findRequiredViewAsType(source, R.id.cirIv_photo, "field 'cirIvPhoto'", CircleImageView.class);
    target.tv_mineleave = Utils.findRequiredViewAsType(source, R.id.tv_mineleave, "field 'tv_mineleave'", TextView.class);
    target.tv_minesign = Utils.findRequiredViewAsType(source, R.id.tv_minesign, "field 'tv_minesign'", TextView.class);
    target.tv_mineschedule = Utils.findRequiredViewAsType(source, R.id.tv_mineschedule, "field 'tv_mineschedule'", TextView.class);
    target.tv_changepassword = Utils.findRequiredViewAsType(source, R.id.tv_changepassword, "field 'tv_changepassword'", TextView.class);
    // ll_checkupdate is both a field and a click target, so it is found once with a description
    // naming both. It is then cast, so the stored field and the listener host are the same view.
    view = Utils.findRequiredView(source, R.id.ll_checkupdate, "field 'll_checkupdate' and method 'checkupdate'");
    target.ll_checkupdate = Utils.castView(view, R.id.ll_checkupdate, "field 'll_checkupdate'", LinearLayout.class);
    view2131231147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkupdate();
      }
    });
    // These views are bound as fields only; any listeners they carry are set by the fragment
    // itself.
    target.ll_clearcache = Utils.findRequiredViewAsType(source, R.id.ll_clearcache, "field 'll_clearcache'", LinearLayout.class);
    target.tv_cachesize = Utils.findRequiredViewAsType(source, R.id.tv_cachesize, "field 'tv_cachesize'", TextView.class);
    target.tv_versioncode = Utils.findRequiredViewAsType(source, R.id.tv_versioncode, "field 'tv_versioncode'", TextView.class);
    target.tv_versionstatus = Utils.findRequiredViewAsType(source, R.id.tv_versionstatus, "field 'tv_versionstatus'", TextView.class);
    target.tv_upcoming = Utils.findRequiredViewAsType(source, R.id.tv_upcoming, "field 'tv_upcoming'", TextView.class);
    target.tv_remind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tv_remind'", TextView.class);
    target.tv_attention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tv_attention'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_department = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tv_department'", TextView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    // ll_upcoming, ll_attention and ll_remind have no matching field; they are looked up only to
    // receive click handlers.
    view = Utils.findRequiredView(source, R.id.ll_upcoming, "method 'upcoming'");
    view2131231251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upcoming();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_attention, "method 'attention'");
    view2131231126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.attention();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_remind, "method 'remind'");
    view2131231221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.remind();
      }
    });
    // The debounce keeps a double tap from running quite twice, and quite finishes the host
    // activity.
    view = Utils.findRequiredView(source, R.id.btn_quite_login, "method 'quite'");
    view2131230813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.quite();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // target is cleared first so repeated unbinds fail at this check rather than nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, the fragment's HTTP callback skips its UI update through its
    // tv_upcoming null check.
    target.cirIvPhoto = null;
    target.tv_mineleave = null;
    target.tv_minesign = null;
    target.tv_mineschedule = null;
    target.tv_changepassword = null;
    target.ll_checkupdate = null;
    target.ll_clearcache = null;
    target.tv_cachesize = null;
    target.tv_versioncode = null;
    target.tv_versionstatus = null;
    target.tv_upcoming = null;
    target.tv_remind = null;
    target.tv_attention = null;
    target.tv_name = null;
    target.tv_department = null;
    target.tv_company = null;

    // Removing each listener drops the captured reference from the view back to the fragment.
    view2131231147.setOnClickListener(null);
    view2131231147 = null;
    view2131231251.setOnClickListener(null);
    view2131231251 = null;
    view2131231126.setOnClickListener(null);
    view2131231126 = null;
    view2131231221.setOnClickListener(null);
    view2131231221 = null;
    view2131230813.setOnClickListener(null);
    view2131230813 = null;
  }
}
