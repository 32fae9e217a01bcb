/*
 * Connects a PeopleSelectAdapter.ViewHolder to its two row views. The constructor stores the
 * clickable row layout and the name text found by id, and unbind nulls both. It runs from
 * ButterKnife.bind in the holder's constructor, and unbind may be called once.
 */
package zennono.com.cn.task.work.manage.people.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

public class PeopleSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is null once unbind has run.
   */
  private PeopleSelectAdapter.ViewHolder target;

  @UiThread
  public PeopleSelectAdapter$ViewHolder_ViewBinding(PeopleSelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row lacks this id or the view is not a RelativeLayout. The string names the
    // field in the error.
    target.rl_item_people_select = Utils.findRequiredViewAsType(source, R.id.rl_item_people_select, "field 'rl_item_people_select'", RelativeLayout.class);
    target.tv_item_people_select = Utils.findRequiredViewAsType(source, R.id.tv_item_people_select, "field 'tv_item_people_select'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeopleSelectAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_item_people_select = null;
    target.tv_item_people_select = null;
  }
}
