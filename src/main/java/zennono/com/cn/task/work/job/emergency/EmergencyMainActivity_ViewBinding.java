/*
 * Connects EmergencyMainActivity's fields to views in its layout and sends clicks on the two tab
 * headers and the create button to its onClick. The one-argument constructor searches the
 * activity's window decor view, while the two-argument constructor takes any root view. unbind
 * nulls the eight fields and then detaches the three listeners, and it may run only once.
 */
package zennono.com.cn.task.work.job.emergency;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EmergencyMainActivity_ViewBinding implements Unbinder {
    private EmergencyMainActivity target;

    private View rlEmergencyMainOneView;
    private View rlEmergencyMainTwoView;
    private View btCreateView;

    @UiThread
    public EmergencyMainActivity_ViewBinding(EmergencyMainActivity target) {
        // The decor view is the window's root, so ids set through setContentView are found under
        // it. This means it has to be called after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EmergencyMainActivity_ViewBinding(final EmergencyMainActivity target, View source) {
        this.target = target;

        target.rv_emergency_main = Utils.findRequiredViewAsType(source, R.id.rv_emergency_main, "field 'rv_emergency_main'", RecyclerView.class);
        View view;
        // rl_one is both a field and a click target, so one lookup serves both, and the message
        // names both uses.
        view = Utils.findRequiredView(source, R.id.rl_emergency_main_one, "field 'rl_one' and method 'onClick'");
        target.rl_one = Utils.castView(view, R.id.rl_emergency_main_one, "field 'rl_one'", RelativeLayout.class);
        rlEmergencyMainOneView = view;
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
        // The underline views are stored as plain View, so they need no cast.
        target.v_one = Utils.findRequiredView(source, R.id.v_line_one, "field 'v_one'");
        target.v_two = Utils.findRequiredView(source, R.id.v_line_two, "field 'v_two'");
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_emergency_main, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        // bt_create has no field in the activity. Only its listener is attached, and the view is
        // kept solely so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.bt_create, "method 'onClick'");
        btCreateView = view;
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
        EmergencyMainActivity target = this.target;
        // A second unbind throws here, because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_emergency_main = null;
        target.rl_one = null;
        target.rl_two = null;
        target.tv_one = null;
        target.tv_two = null;
        target.v_one = null;
        target.v_two = null;
        target.mRefreshLayout = null;

        // The listeners capture the final target. Detaching them releases the activity even if the
        // views are still referenced elsewhere.
        rlEmergencyMainOneView.setOnClickListener(null);
        rlEmergencyMainOneView = null;
        rlEmergencyMainTwoView.setOnClickListener(null);
        rlEmergencyMainTwoView = null;
        btCreateView.setOnClickListener(null);
        btCreateView = null;
    }
}
