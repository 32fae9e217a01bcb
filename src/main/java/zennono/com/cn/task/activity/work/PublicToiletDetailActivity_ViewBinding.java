/*
 * Connects PublicToiletDetailActivity to its layout. It looks up every annotated view under a root
 * and stores it in the activity's matching field, then routes the back and edit views to the
 * activity's onClick through debouncing listeners. Because the lookups search the existing view
 * tree, construction must follow setContentView. unbind reverses every step and may run only once
 * per instance.
 */
package zennono.com.cn.task.activity.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;
import zennono.com.cn.task.view.MyGridView;

public class PublicToiletDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live. Clearing it is how unbind detects a second call.
   */
  private PublicToiletDetailActivity target;

  /**
   * The two click views are kept so unbind can detach their listeners later.
   */
  private View view2131230964;

  private View view2131232065;

  @UiThread
  public PublicToiletDetailActivity_ViewBinding(PublicToiletDetailActivity target) {
    // The window's decor view is used as the root, so the search covers the whole content layout
    // of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicToiletDetailActivity_ViewBinding(final PublicToiletDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A view that is missing or of another type makes the lookup fail at once. The quoted text
    // names the field in that error.
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_street = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'tv_street'", TextView.class);
    target.tv_jwh = Utils.findRequiredViewAsType(source, R.id.tv_jwh, "field 'tv_jwh'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_toilet_name = Utils.findRequiredViewAsType(source, R.id.tv_toilet_name, "field 'tv_toilet_name'", TextView.class);
    target.tv_gcbh = Utils.findRequiredViewAsType(source, R.id.tv_gcbh, "field 'tv_gcbh'", TextView.class);
    target.tv_jzrq = Utils.findRequiredViewAsType(source, R.id.tv_jzrq, "field 'tv_jzrq'", TextView.class);
    target.tv_qyrq = Utils.findRequiredViewAsType(source, R.id.tv_qyrq, "field 'tv_qyrq'", TextView.class);
    target.tv_gclx = Utils.findRequiredViewAsType(source, R.id.tv_gclx, "field 'tv_gclx'", TextView.class);
    target.tv_gcjb = Utils.findRequiredViewAsType(source, R.id.tv_gcjb, "field 'tv_gcjb'", TextView.class);
    target.tv_gsqfl = Utils.findRequiredViewAsType(source, R.id.tv_gsqfl, "field 'tv_gsqfl'", TextView.class);
    target.tv_cqdw = Utils.findRequiredViewAsType(source, R.id.tv_cqdw, "field 'tv_cqdw'", TextView.class);
    target.tv_dwxz = Utils.findRequiredViewAsType(source, R.id.tv_dwxz, "field 'tv_dwxz'", TextView.class);
    target.tv_sscqr = Utils.findRequiredViewAsType(source, R.id.tv_sscqr, "field 'tv_sscqr'", TextView.class);
    target.tv_gczj = Utils.findRequiredViewAsType(source, R.id.tv_gczj, "field 'tv_gczj'", TextView.class);
    target.tv_zdmj = Utils.findRequiredViewAsType(source, R.id.tv_zdmj, "field 'tv_zdmj'", TextView.class);
    target.tv_jzmj = Utils.findRequiredViewAsType(source, R.id.tv_jzmj, "field 'tv_jzmj'", TextView.class);
    target.tv_symj = Utils.findRequiredViewAsType(source, R.id.tv_symj, "field 'tv_symj'", TextView.class);
    target.tv_ndws = Utils.findRequiredViewAsType(source, R.id.tv_ndws, "field 'tv_ndws'", TextView.class);
    target.tv_nzws = Utils.findRequiredViewAsType(source, R.id.tv_nzws, "field 'tv_nzws'", TextView.class);
    target.tv_nvdws = Utils.findRequiredViewAsType(source, R.id.tv_nvdws, "field 'tv_nvdws'", TextView.class);
    target.tv_fwsj = Utils.findRequiredViewAsType(source, R.id.tv_fwsj, "field 'tv_fwsj'", TextView.class);
    target.tv_glxs = Utils.findRequiredViewAsType(source, R.id.tv_glxs, "field 'tv_glxs'", TextView.class);
    target.tv_zass = Utils.findRequiredViewAsType(source, R.id.tv_zass, "field 'tv_zass'", TextView.class);
    target.tv_bjdw = Utils.findRequiredViewAsType(source, R.id.tv_bjdw, "field 'tv_bjdw'", TextView.class);
    target.tv_wwcl = Utils.findRequiredViewAsType(source, R.id.tv_wwcl, "field 'tv_wwcl'", TextView.class);
    target.tv_sndxsb = Utils.findRequiredViewAsType(source, R.id.tv_sndxsb, "field 'tv_sndxsb'", TextView.class);
    target.tv_sfxkz = Utils.findRequiredViewAsType(source, R.id.tv_sfxkz, "field 'tv_sfxkz'", TextView.class);
    target.tv_gldw = Utils.findRequiredViewAsType(source, R.id.tv_gldw, "field 'tv_gldw'", TextView.class);
    target.tv_sjsf = Utils.findRequiredViewAsType(source, R.id.tv_sjsf, "field 'tv_sjsf'", TextView.class);
    target.tv_lxr = Utils.findRequiredViewAsType(source, R.id.tv_lxr, "field 'tv_lxr'", TextView.class);
    target.tv_bz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'tv_bz'", TextView.class);
    target.gv_picture = Utils.findRequiredViewAsType(source, R.id.gv_picture, "field 'gv_picture'", MyGridView.class);
    // The quoted text names the handler method, which is reported if the view cannot be found.
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    view2131230964 = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap does not run
    // onClick twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners forward to the same onClick, which tells the two views apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update_edit, "method 'onClick'");
    view2131232065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicToiletDetailActivity target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the bindings count as released even while the remaining
    // fields are being nulled.
    this.target = null;

    // Nulling each field drops the activity's references to views it no longer owns.
    target.tv_area = null;
    target.tv_street = null;
    target.tv_jwh = null;
    target.tv_address = null;
    target.tv_toilet_name = null;
    target.tv_gcbh = null;
    target.tv_jzrq = null;
    target.tv_qyrq = null;
    target.tv_gclx = null;
    target.tv_gcjb = null;
    target.tv_gsqfl = null;
    target.tv_cqdw = null;
    target.tv_dwxz = null;
    target.tv_sscqr = null;
    target.tv_gczj = null;
    target.tv_zdmj = null;
    target.tv_jzmj = null;
    target.tv_symj = null;
    target.tv_ndws = null;
    target.tv_nzws = null;
    target.tv_nvdws = null;
    target.tv_fwsj = null;
    target.tv_glxs = null;
    target.tv_zass = null;
    target.tv_bjdw = null;
    target.tv_wwcl = null;
    target.tv_sndxsb = null;
    target.tv_sfxkz = null;
    target.tv_gldw = null;
    target.tv_sjsf = null;
    target.tv_lxr = null;
    target.tv_bz = null;
    target.gv_picture = null;

    // Removing the listeners drops the anonymous listeners' references to the activity through the
    // captured target.
    view2131230964.setOnClickListener(null);
    view2131230964 = null;
    view2131232065.setOnClickListener(null);
    view2131232065 = null;
  }
}
