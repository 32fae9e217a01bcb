/*
 * Connects a PeopleExceptionAdapter.ViewHolder to its row views. The constructor finds four text
 * views in the inflated row by id and stores them in the holder's fields. unbind drops those
 * references again. ButterKnife.bind, called from the holder's constructor, reaches this class, so
 * binding comes first and unbind may run at most once.
 */
package zennono.com.cn.task.work.manage.people.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

public class PeopleExceptionAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which marks the binding as cleared.
   */
  private PeopleExceptionAdapter.ViewHolder target;

  @UiThread
  public PeopleExceptionAdapter$ViewHolder_ViewBinding(PeopleExceptionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not a TextView. The
    // quoted text names the field in that error.
    target.tv_item_people_name = Utils.findRequiredViewAsType(source, R.id.tv_item_people_name, "field 'tv_item_people_name'", TextView.class);
    target.tv_item_people_exception = Utils.findRequiredViewAsType(source, R.id.tv_item_people_exception, "field 'tv_item_people_exception'", TextView.class);
    target.tv_item_people_times = Utils.findRequiredViewAsType(source, R.id.tv_item_people_times, "field 'tv_item_people_times'", TextView.class);
    target.tv_item_people_type = Utils.findRequiredViewAsType(source, R.id.tv_item_people_type, "field 'tv_item_people_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeopleExceptionAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_item_people_name = null;
    target.tv_item_people_exception = null;
    target.tv_item_people_times = null;
    target.tv_item_people_type = null;
  }
}
