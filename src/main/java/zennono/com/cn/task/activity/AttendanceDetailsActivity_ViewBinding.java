/*
 * Connects AttendanceDetailsActivity to its layout. The constructor looks up each view by id,
 * stores it in the activity's matching field, and attaches debounced click listeners that call
 * back() and movingTrack(). It keeps the target and both clickable views so that unbind() can null
 * every field and detach the listeners. unbind may run only once per binding.
 */
package zennono.com.cn.task.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

public class AttendanceDetailsActivity_ViewBinding implements Unbinder {
    private AttendanceDetailsActivity target;

    private View backView;
    private View movingTrackView;

    @UiThread
    public AttendanceDetailsActivity_ViewBinding(AttendanceDetailsActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AttendanceDetailsActivity_ViewBinding(final AttendanceDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups fail at bind time if an id is missing from the layout or the view has
        // another type, so layout edits must keep these ids and classes.
        target.rl_null = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rl_null'", RelativeLayout.class);
        target.ll_detail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'll_detail'", LinearLayout.class);
        target.tv_null_staff_name = Utils.findRequiredViewAsType(source, R.id.tv_null_staff_name, "field 'tv_null_staff_name'", TextView.class);
        target.tv_staff_name = Utils.findRequiredViewAsType(source, R.id.tv_staff_name, "field 'tv_staff_name'", TextView.class);
        target.tv_work_route = Utils.findRequiredViewAsType(source, R.id.tv_work_route, "field 'tv_work_route'", TextView.class);
        target.tv_route_content = Utils.findRequiredViewAsType(source, R.id.tv_route_content, "field 'tv_route_content'", TextView.class);
        target.lv_result = Utils.findRequiredViewAsType(source, R.id.lv_result, "field 'lv_result'", ListView.class);
        view = Utils.findRequiredView(source, R.id.fl_back, "method 'back'");
        backView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not call
        // back() twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_moving_track, "method 'movingTrack'");
        movingTrackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.movingTrack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AttendanceDetailsActivity target = this.target;
        // target doubles as the bound flag: clearing it first makes a second unbind throw instead
        // of running the cleanup again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_null = null;
        target.ll_detail = null;
        target.tv_null_staff_name = null;
        target.tv_staff_name = null;
        target.tv_work_route = null;
        target.tv_route_content = null;
        target.lv_result = null;

        // Listeners are detached before the references are dropped, so the views stop holding
        // listeners that point at the activity.
        backView.setOnClickListener(null);
        backView = null;
        movingTrackView.setOnClickListener(null);
        movingTrackView = null;
    }
}
