/*
 * Binds the nine row views of a KouFenXiangAdapter.ViewHolder (six text views and three relative
 * layouts) by resource id, and clears them again on unbind. Each lookup searches under the source
 * view and fails with the quoted field name when the id is absent or the view has another type.
 * The held target marks a live binding and is also the object whose fields get reset.
 */
package zennono.com.cn.task.work.job.qualityCheck.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

public class KouFenXiangAdapter$ViewHolder_ViewBinding implements Unbinder {
  private KouFenXiangAdapter.ViewHolder target;

  @UiThread
  public KouFenXiangAdapter$ViewHolder_ViewBinding(KouFenXiangAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_scroll = Utils.findRequiredViewAsType(source, R.id.tv_scroll, "field 'tv_scroll'", TextView.class);
    target.tv_item_full_scroll = Utils.findRequiredViewAsType(source, R.id.tv_item_full_scroll, "field 'tv_item_full_scroll'", TextView.class);
    target.tv_koufenxiang = Utils.findRequiredViewAsType(source, R.id.tv_koufenxiang, "field 'tv_koufenxiang'", TextView.class);
    target.tv_koufen_detail_content = Utils.findRequiredViewAsType(source, R.id.tv_koufen_detail_content, "field 'tv_koufen_detail_content'", TextView.class);
    target.tv_koufen_detail_standard = Utils.findRequiredViewAsType(source, R.id.tv_koufen_detail_standard, "field 'tv_koufen_detail_standard'", TextView.class);
    // These three ids are all cast to RelativeLayout, so the item layout must use that class for
    // each of them.
    target.ll_item_show = Utils.findRequiredViewAsType(source, R.id.ll_item_show, "field 'll_item_show'", RelativeLayout.class);
    target.rl_koufen_detail = Utils.findRequiredViewAsType(source, R.id.rl_koufen_detail, "field 'rl_koufen_detail'", RelativeLayout.class);
    target.rl_koufen_detail_standard = Utils.findRequiredViewAsType(source, R.id.rl_koufen_detail_standard, "field 'rl_koufen_detail_standard'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KouFenXiangAdapter.ViewHolder target = this.target;
    // Target is nulled before the fields are, so a repeated unbind fails at once instead of
    // clearing an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_scroll = null;
    target.tv_item_full_scroll = null;
    target.tv_koufenxiang = null;
    target.tv_koufen_detail_content = null;
    target.tv_koufen_detail_standard = null;
    target.ll_item_show = null;
    target.rl_koufen_detail = null;
    target.rl_koufen_detail_standard = null;
  }
}
