/*
 * Fills DailyCommentDialog's annotated fields from a view tree and wires the toggle, quick, cancel
 * and confirm views to its onViewClicked. Views that are only read or updated, such as the title,
 * edit box and counter, are looked up and type-checked without listeners. The four clickable ones
 * are also kept in fields so unbind can detach their listeners.
 */
package com.garlanix.tg.teacher.dynamic.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class DailyCommentDialog_ViewBinding implements Unbinder {
  private DailyCommentDialog target;

  private View view2131362648;

  private View view2131363787;

  private View view2131363518;

  private View view2131363563;

  @UiThread
  public DailyCommentDialog_ViewBinding(DailyCommentDialog target) {
    // Uses the dialog window's decor view as the lookup root, so the content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyCommentDialog_ViewBinding(final DailyCommentDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step, and throws IllegalStateException if the
    // ID is missing or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_toggle, "field 'ivToggle' and method 'onViewClicked'");
    target.ivToggle = Utils.castView(view, R.id.iv_toggle, "field 'ivToggle'", ImageView.class);
    view2131362648 = view;
    // The debouncing listener drops rapid repeat taps, which keeps confirm from sending the
    // comment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quick, "field 'tvQuick' and method 'onViewClicked'");
    target.tvQuick = Utils.castView(view, R.id.tv_quick, "field 'tvQuick'", TextView.class);
    view2131363787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131363518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131363563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvNum is bound here, before the dialog's TextWatcher can fire, because binding happens in
    // the dialog constructor ahead of addTextChangedListener.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyCommentDialog target = this.target;
    // Throws on a second unbind because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etComment = null;
    target.ivToggle = null;
    target.tvQuick = null;
    target.tvCancel = null;
    target.tvConfirm = null;
    target.tvNum = null;

    // Removing the listeners keeps these four views from calling into a dialog whose fields are
    // cleared.
    view2131362648.setOnClickListener(null);
    view2131362648 = null;
    view2131363787.setOnClickListener(null);
    view2131363787 = null;
    view2131363518.setOnClickListener(null);
    view2131363518 = null;
    view2131363563.setOnClickListener(null);
    view2131363563 = null;
  }
}
