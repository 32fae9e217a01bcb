/*
 * Binds the tab header views of EmergencyTaskDetailsActivity to its fields and sends clicks on the
 * two header layouts to its onClick. The one-argument constructor searches the window's decor
 * view, and the two-argument one searches the given root. unbind nulls the six fields, detaches
 * both listeners, and may run only once.
 */
package zennono.com.cn.task.work.job.emergency;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

public class EmergencyTaskDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null value marks the bindings as cleared.
     */
    private EmergencyTaskDetailsActivity target;

    private View rlEmergencyMainOneView;
    private View rlEmergencyMainTwoView;

    @UiThread
    public EmergencyTaskDetailsActivity_ViewBinding(EmergencyTaskDetailsActivity target) {
        // The window decor view contains the content set by setContentView, so this has to run
        // after it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EmergencyTaskDetailsActivity_ViewBinding(final EmergencyTaskDetailsActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description appears in the failure message if the id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.rl_emergency_main_one, "field 'rl_one' and method 'onClick'");
        target.rl_one = Utils.castView(view, R.id.rl_emergency_main_one, "field 'rl_one'", RelativeLayout.class);
        rlEmergencyMainOneView = view;
        // Both headers call the same onClick, which picks the tab by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_emergency_main_two, "field 'rl_two' and method 'onClick'");
        target.rl_two = Utils.castView(view, R.id.rl_emergency_main_two, "field 'rl_two'", RelativeLayout.class);
        rlEmergencyMainTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_emergency_main_one, "field 'tv_one'", TextView.class);
        target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_emergency_main_two, "field 'tv_two'", TextView.class);
        // The underline views stay plain View because the activity only toggles their visibility.
        target.v_one = Utils.findRequiredView(source, R.id.v_line_one, "field 'v_one'");
        target.v_two = Utils.findRequiredView(source, R.id.v_line_two, "field 'v_two'");
    }

    @Override
    @CallSuper
    public void unbind() {
        EmergencyTaskDetailsActivity target = this.target;
        // A repeated unbind throws here rather than acting on an activity that is already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_one = null;
        target.rl_two = null;
        target.tv_one = null;
        target.tv_two = null;
        target.v_one = null;
        target.v_two = null;

        // Removing the listeners drops the anonymous classes' hold on the captured activity.
        rlEmergencyMainOneView.setOnClickListener(null);
        rlEmergencyMainOneView = null;
        rlEmergencyMainTwoView.setOnClickListener(null);
        rlEmergencyMainTwoView = null;
    }
}
