/*
 * Connects OilRecordDetailActivity's view fields to the views in a layout. The constructor finds
 * each view by id in a source view and assigns it to the matching field. unbind sets the same
 * fields back to null. Built with only the activity, it searches that activity's window decor
 * view. Unbinding is allowed once, and a second call throws.
 */
package zennono.com.cn.task.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

public class OilRecordDetailActivity_ViewBinding implements Unbinder {
    private OilRecordDetailActivity target;

    @UiThread
    public OilRecordDetailActivity_ViewBinding(OilRecordDetailActivity target) {
        // Uses the whole window's decor view as the search root, so the layout must already be set
        // with setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OilRecordDetailActivity_ViewBinding(OilRecordDetailActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field when the id is missing from the
        // source or the view is not of the requested class. The first missing view stops binding
        // there.
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
        target.tv_drivername = Utils.findRequiredViewAsType(source, R.id.tv_drivername, "field 'tv_drivername'", TextView.class);
        target.tv_uptime = Utils.findRequiredViewAsType(source, R.id.tv_uptime, "field 'tv_uptime'", TextView.class);
        target.tv_carnum = Utils.findRequiredViewAsType(source, R.id.tv_carnum, "field 'tv_carnum'", TextView.class);
        target.tv_caroilnum = Utils.findRequiredViewAsType(source, R.id.tv_caroilnum, "field 'tv_caroilnum'", TextView.class);
        target.tv_oilnum = Utils.findRequiredViewAsType(source, R.id.tv_oilnum, "field 'tv_oilnum'", TextView.class);
        target.tv_oilprice = Utils.findRequiredViewAsType(source, R.id.tv_oilprice, "field 'tv_oilprice'", TextView.class);
        target.tv_totalprice = Utils.findRequiredViewAsType(source, R.id.tv_totalprice, "field 'tv_totalprice'", TextView.class);
        target.ll_oilcard = Utils.findRequiredViewAsType(source, R.id.ll_oilcard, "field 'll_oilcard'", LinearLayout.class);
        target.tv_oilcardnum = Utils.findRequiredViewAsType(source, R.id.tv_oilcardnum, "field 'tv_oilcardnum'", TextView.class);
        target.tv_moneybefore = Utils.findRequiredViewAsType(source, R.id.tv_moneybefore, "field 'tv_moneybefore'", TextView.class);
        target.tv_moneyafter = Utils.findRequiredViewAsType(source, R.id.tv_moneyafter, "field 'tv_moneyafter'", TextView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OilRecordDetailActivity target = this.target;
        // A null target means unbind has already run, so a repeated call throws instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before the fields, so even if a later line fails, this
        // binding counts as released.
        this.target = null;

        // Clearing each field drops the activity's references to its views. Any access to them
        // after unbind sees null.
        target.tv_date = null;
        target.tv_company = null;
        target.tv_drivername = null;
        target.tv_uptime = null;
        target.tv_carnum = null;
        target.tv_caroilnum = null;
        target.tv_oilnum = null;
        target.tv_oilprice = null;
        target.tv_totalprice = null;
        target.ll_oilcard = null;
        target.tv_oilcardnum = null;
        target.tv_moneybefore = null;
        target.tv_moneyafter = null;
        target.iv_back = null;
    }
}
