/*
 * Binds PeopleExceptionActivity's three view fields by id and routes clicks on the state-selector
 * layout to the activity's onClick through a debouncing listener. The one-argument constructor
 * binds against the activity's decor view. unbind clears the fields and the click listener, and it
 * can run only once.
 */
package zennono.com.cn.task.work.manage.people;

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

public class PeopleExceptionActivity_ViewBinding implements Unbinder {
    private PeopleExceptionActivity target;

    /**
     * Keeps the clicked layout so that unbind can detach its listener without looking the view up
     * again.
     */
    private View rlCrStateSelectView;

    @UiThread
    public PeopleExceptionActivity_ViewBinding(PeopleExceptionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PeopleExceptionActivity_ViewBinding(final PeopleExceptionActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description when the id is missing from the
        // layout. That makes a missing view an error at binding time rather than a null field
        // later.
        view = Utils.findRequiredView(source, R.id.rl_cr_state_select, "field 'rl_cr_state_select' and method 'onClick'");
        target.rl_cr_state_select = Utils.castView(view, R.id.rl_cr_state_select, "field 'rl_cr_state_select'", RelativeLayout.class);
        rlCrStateSelectView = view;
        // The debouncing listener drops further clicks that arrive before the current click has
        // been processed, so a rapid double tap does not launch the selector twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rv_people_exception_list = Utils.findRequiredViewAsType(source, R.id.rv_people_exception_list, "field 'rv_people_exception_list'", RecyclerView.class);
        target.tv_cr_state_select = Utils.findRequiredViewAsType(source, R.id.tv_cr_state_select, "field 'tv_cr_state_select'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PeopleExceptionActivity target = this.target;
        // A second unbind call throws, because target is set to null the first time through.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_cr_state_select = null;
        target.rv_people_exception_list = null;
        target.tv_cr_state_select = null;

        // Removing the listener releases the anonymous class that holds the activity reference.
        rlCrStateSelectView.setOnClickListener(null);
        rlCrStateSelectView = null;
    }
}
