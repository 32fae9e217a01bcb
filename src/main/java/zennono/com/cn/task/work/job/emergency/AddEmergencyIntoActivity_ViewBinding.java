/*
 * Binds an AddEmergencyIntoActivity's views to its fields and sends clicks on four views to its
 * onClick. The constructor finds each required view in the source tree by id and stores it on the
 * target. It also keeps the four clickable views so that unbind can remove their listeners. unbind
 * clears the target's fields and those listeners, and it may run only once: a second call throws.
 */
package zennono.com.cn.task.work.job.emergency;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;
import zennono.com.cn.task.utils.ScrollListView;

public class AddEmergencyIntoActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null means the binding has already been cleared.
     */
    private AddEmergencyIntoActivity target;

    /**
     * These four views are kept only so unbind can remove their listeners; the activity has no
     * field for the car row, the people row or the submit button.
     */
    private View llAddEmergencyDateView;
    private View llAddEmergencyCarView;
    private View llAddEmergencyPeopleView;
    private View btnAddEmergencySubmitView;

    @UiThread
    public AddEmergencyIntoActivity_ViewBinding(AddEmergencyIntoActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set when
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddEmergencyIntoActivity_ViewBinding(final AddEmergencyIntoActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from source or the view has the wrong type, so a
        // layout that drops one of these ids fails here at bind time.
        target.lv_add_emergency_car = Utils.findRequiredViewAsType(source, R.id.lv_add_emergency_car, "field 'lv_add_emergency_car'", ScrollListView.class);
        target.lv_add_emergency_people = Utils.findRequiredViewAsType(source, R.id.lv_add_emergency_people, "field 'lv_add_emergency_people'", ScrollListView.class);
        target.tv_add_emergency_date = Utils.findRequiredViewAsType(source, R.id.tv_add_emergency_date, "field 'tv_add_emergency_date'", TextView.class);
        // The date row is both stored on the activity as a LinearLayout and given a click
        // listener; the rows and the button below only get listeners.
        view = Utils.findRequiredView(source, R.id.ll_add_emergency_date, "field 'll_add_emergency_date' and method 'onClick'");
        target.ll_add_emergency_date = Utils.castView(view, R.id.ll_add_emergency_date, "field 'll_add_emergency_date'", LinearLayout.class);
        llAddEmergencyDateView = view;
        // DebouncingOnClickListener ignores a click that arrives before an earlier click has been
        // handled, so a quick double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.cb_add_emergency_morning = Utils.findRequiredViewAsType(source, R.id.cb_add_emergency_morning, "field 'cb_add_emergency_morning'", CheckBox.class);
        target.cb_add_emergency_noon = Utils.findRequiredViewAsType(source, R.id.cb_add_emergency_noon, "field 'cb_add_emergency_noon'", CheckBox.class);
        target.cb_add_emergency_night = Utils.findRequiredViewAsType(source, R.id.cb_add_emergency_night, "field 'cb_add_emergency_night'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.ll_add_emergency_car, "method 'onClick'");
        llAddEmergencyCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add_emergency_people, "method 'onClick'");
        llAddEmergencyPeopleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_emergency_submit, "method 'onClick'");
        btnAddEmergencySubmitView = view;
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
        AddEmergencyIntoActivity target = this.target;
        // The target is nulled first, so any later call hits this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv_add_emergency_car = null;
        target.lv_add_emergency_people = null;
        target.tv_add_emergency_date = null;
        target.ll_add_emergency_date = null;
        target.cb_add_emergency_morning = null;
        target.cb_add_emergency_noon = null;
        target.cb_add_emergency_night = null;

        // Removing the listeners drops the anonymous classes' references to the activity along
        // with the stored views.
        llAddEmergencyDateView.setOnClickListener(null);
        llAddEmergencyDateView = null;
        llAddEmergencyCarView.setOnClickListener(null);
        llAddEmergencyCarView = null;
        llAddEmergencyPeopleView.setOnClickListener(null);
        llAddEmergencyPeopleView = null;
        btnAddEmergencySubmitView.setOnClickListener(null);
        btnAddEmergencySubmitView = null;
    }
}
