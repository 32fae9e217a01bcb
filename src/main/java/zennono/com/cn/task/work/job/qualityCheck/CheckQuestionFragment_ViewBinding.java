/*
 * Binds the CheckQuestionFragment's view fields and click handlers to views found under a given
 * root view, and undoes that binding in unbind. The constructor looks up each required view by id
 * and casts it to the field's type. For each clickable view it also keeps the raw View in a
 * private field, so unbind can detach its listener later. Every click goes through a debouncing
 * listener into the fragment's single onClick method, which must tell the views apart by id.
 * unbind may run once per binding; a second call throws.
 */
package zennono.com.cn.task.work.job.qualityCheck;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zennono.com.cn.task.R;

public class CheckQuestionFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private CheckQuestionFragment target;

  /**
   * These six View references exist only so unbind can remove their click listeners; btn_add and
   * btn_sub have no fragment field, so these are the only references to them here.
   */
  private View photoOneView;
  private View photoTwoView;
  private View photoThreeView;
  private View btnSubmitView;
  private View btnAddView;
  private View btnSubView;

  @UiThread
  public CheckQuestionFragment_ViewBinding(final CheckQuestionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is of another
    // type; the quoted text names the member in that error message.
    target.tv_hour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tv_hour'", TextView.class);
    target.tv_leave_time = Utils.findRequiredViewAsType(source, R.id.tv_leave_time, "field 'tv_leave_time'", TextView.class);
    target.tv_kao_he_project = Utils.findRequiredViewAsType(source, R.id.tv_kao_he_project, "field 'tv_kao_he_project'", TextView.class);
    target.tv_kaoping_content = Utils.findRequiredViewAsType(source, R.id.tv_kaoping_content, "field 'tv_kaoping_content'", TextView.class);
    target.tv_kaoping_standard = Utils.findRequiredViewAsType(source, R.id.tv_kaoping_standard, "field 'tv_kaoping_standard'", TextView.class);
    target.tv_imp_type = Utils.findRequiredViewAsType(source, R.id.tv_imp_type, "field 'tv_imp_type'", TextView.class);
    target.tv_people = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tv_people'", TextView.class);
    target.tv_time_publish = Utils.findRequiredViewAsType(source, R.id.tv_time_publish, "field 'tv_time_publish'", TextView.class);
    target.tv_zuoyedian = Utils.findRequiredViewAsType(source, R.id.tv_zuoyedian, "field 'tv_zuoyedian'", TextView.class);
    target.tv_koufen = Utils.findRequiredViewAsType(source, R.id.tv_koufen, "field 'tv_koufen'", TextView.class);
    // Looked up as an EditText, so the layout must hold an editable view under this id even though
    // the field is named like the TextViews above.
    target.tv_koufen_yuanyin = Utils.findRequiredViewAsType(source, R.id.tv_koufen_yuanyin, "field 'tv_koufen_yuanyin'", EditText.class);
    // One lookup serves both the fragment field and the click listener, so the field and the
    // listener always refer to the same view.
    View view = Utils.findRequiredView(source, R.id.photo_one, "field 'photo_one' and method 'onClick'");
    target.photo_one = Utils.castView(view, R.id.photo_one, "field 'photo_one'", ImageView.class);
    photoOneView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to doClick, which
    // hands the clicked view to the fragment's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_two, "field 'photo_two' and method 'onClick'");
    target.photo_two = Utils.castView(view, R.id.photo_two, "field 'photo_two'", ImageView.class);
    photoTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_three, "field 'photo_three' and method 'onClick'");
    target.photo_three = Utils.castView(view, R.id.photo_three, "field 'photo_three'", ImageView.class);
    photoThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_kou_fen = Utils.findRequiredViewAsType(source, R.id.rl_kou_fen, "field 'rl_kou_fen'", RelativeLayout.class);
    target.rl_edit_kou_fen = Utils.findRequiredViewAsType(source, R.id.rl_edit_kou_fen, "field 'rl_edit_kou_fen'", RelativeLayout.class);
    target.rl_number = Utils.findRequiredViewAsType(source, R.id.rl_number, "field 'rl_number'", RelativeLayout.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the click is wired here, with no fragment field, so the fragment reaches this button
    // only through the id of the view passed to onClick.
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClick'");
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sub, "method 'onClick'");
    btnSubView = view;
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
    // Kept in a local before the field is cleared, so the lines below can still null the
    // fragment's fields.
    CheckQuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any fragment code that reads these fields gets null, so it must not touch them
    // once its views are unbound.
    target.tv_hour = null;
    target.tv_leave_time = null;
    target.tv_kao_he_project = null;
    target.tv_kaoping_content = null;
    target.tv_kaoping_standard = null;
    target.tv_imp_type = null;
    target.tv_people = null;
    target.tv_time_publish = null;
    target.tv_zuoyedian = null;
    target.tv_koufen = null;
    target.tv_koufen_yuanyin = null;
    target.photo_one = null;
    target.photo_two = null;
    target.photo_three = null;
    target.rl_kou_fen = null;
    target.rl_edit_kou_fen = null;
    target.rl_number = null;
    target.tv_number = null;
    target.btn_submit = null;

    // Removing each listener drops the anonymous listener that holds the fragment, then the stored
    // view reference is cleared.
    photoOneView.setOnClickListener(null);
    photoOneView = null;
    photoTwoView.setOnClickListener(null);
    photoTwoView = null;
    photoThreeView.setOnClickListener(null);
    photoThreeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    btnSubView.setOnClickListener(null);
    btnSubView = null;
  }
}
