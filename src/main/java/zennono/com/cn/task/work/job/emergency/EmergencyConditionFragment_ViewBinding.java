/*
 * Binds the views of an EmergencyConditionFragment layout to the fragment's fields and sends
 * clicks on two of them to the fragment's onClick, and unbind undoes both steps. The constructor
 * looks up each id under the given source view and keeps the two clickable views in its own
 * fields. unbind nulls the fragment's fields first and then detaches the two listeners. It may run
 * only once per binding, because a second call throws.
 */
package zennono.com.cn.task.work.job.emergency;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;
import zennono.com.cn.task.view.NestedListView;

public class EmergencyConditionFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind and set to null there. A null value is the sign that bindings are already
     * cleared.
     */
    private EmergencyConditionFragment target;

    /**
     * The clickable views are kept here as well as in the fragment's fields, because unbind nulls
     * the fragment's references before it detaches the listeners.
     */
    private View btnDetailsDisposeView;
    private View tvDetailsEmergencyAddView;

    /**
     * Must run on the UI thread. source is the root searched for every id, so the fragment's view
     * has to exist before this runs.
     */
    @UiThread
    public EmergencyConditionFragment_ViewBinding(final EmergencyConditionFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType looks up the id and casts the view to the given class. If the
        // view is missing or of another type, it fails with the quoted field description in the
        // message.
        target.tv_details_car_sun = Utils.findRequiredViewAsType(source, R.id.tv_details_car_sun, "field 'tv_details_car_sun'", TextView.class);
        target.tv_details_people_sum = Utils.findRequiredViewAsType(source, R.id.tv_details_people_sum, "field 'tv_details_people_sum'", TextView.class);
        target.tv_details_street = Utils.findRequiredViewAsType(source, R.id.tv_details_street, "field 'tv_details_street'", TextView.class);
        target.tv_details_time_span = Utils.findRequiredViewAsType(source, R.id.tv_details_time_span, "field 'tv_details_time_span'", TextView.class);
        target.tv_details_task_des = Utils.findRequiredViewAsType(source, R.id.tv_details_task_des, "field 'tv_details_task_des'", TextView.class);
        target.tv_details_task_name = Utils.findRequiredViewAsType(source, R.id.tv_details_task_name, "field 'tv_details_task_name'", TextView.class);
        target.tv_details_event_content = Utils.findRequiredViewAsType(source, R.id.tv_details_event_content, "field 'tv_details_event_content'", TextView.class);
        target.tv_details_event_name = Utils.findRequiredViewAsType(source, R.id.tv_details_event_name, "field 'tv_details_event_name'", TextView.class);
        target.lv_details_emergency_add = Utils.findRequiredViewAsType(source, R.id.lv_details_emergency_add, "field 'lv_details_emergency_add'", NestedListView.class);
        // One local is reused for both clickable views: a single lookup feeds the field, the
        // stored reference and the listener.
        View view;
        view = Utils.findRequiredView(source, R.id.btn_details_dispose, "field 'btn_details_dispose' and method 'onClick'");
        target.btn_details_dispose = Utils.castView(view, R.id.btn_details_dispose, "field 'btn_details_dispose'", Button.class);
        btnDetailsDisposeView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a fast double
        // tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both views call the same onClick, and the fragment tells them apart by view id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_details_emergency_add, "field 'tv_details_emergency_add' and method 'onClick'");
        target.tv_details_emergency_add = Utils.castView(view, R.id.tv_details_emergency_add, "field 'tv_details_emergency_add'", TextView.class);
        tvDetailsEmergencyAddView = view;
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
        EmergencyConditionFragment target = this.target;
        // The guard makes a second unbind fail loudly instead of clearing a fragment that was
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding's own reference is cleared first, so any later call stops at the guard
        // above.
        this.target = null;

        target.tv_details_car_sun = null;
        target.tv_details_people_sum = null;
        target.tv_details_street = null;
        target.tv_details_time_span = null;
        target.tv_details_task_des = null;
        target.tv_details_task_name = null;
        target.tv_details_event_content = null;
        target.tv_details_event_name = null;
        target.lv_details_emergency_add = null;
        target.btn_details_dispose = null;
        target.tv_details_emergency_add = null;

        // The anonymous listeners capture the final target. Removing them lets the fragment be
        // collected even if these views outlive it.
        btnDetailsDisposeView.setOnClickListener(null);
        btnDetailsDisposeView = null;
        tvDetailsEmergencyAddView.setOnClickListener(null);
        tvDetailsEmergencyAddView = null;
    }
}
