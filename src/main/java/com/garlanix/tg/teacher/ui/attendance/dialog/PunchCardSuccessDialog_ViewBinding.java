/*
 * Fills the title and time text fields of PunchCardSuccessDialog and routes OK taps to its
 * onViewClicked. ButterKnife.bind in the dialog's onCreate creates this object against the
 * window's decor view, which is why the dialog binds before it touches those fields.
 */
package com.garlanix.tg.teacher.ui.attendance.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class PunchCardSuccessDialog_ViewBinding implements Unbinder {
  private PunchCardSuccessDialog target;

  private View tvDialogOkView;

  @UiThread
  public PunchCardSuccessDialog_ViewBinding(PunchCardSuccessDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PunchCardSuccessDialog_ViewBinding(final PunchCardSuccessDialog target, View source) {
    this.target = target;

    View view;
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
    target.tvDialogTime = Utils.findRequiredViewAsType(source, R.id.tv_dialog_time, "field 'tvDialogTime'", TextView.class);
    // The OK view is only clicked, never stored in the dialog, so it is kept here for unbind to
    // detach.
    view = Utils.findRequiredView(source, R.id.tv_dialog_ok, "method 'onViewClicked'");
    tvDialogOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PunchCardSuccessDialog target = this.target;
    // A second unbind throws IllegalStateException. After the first, the dialog's two text fields
    // are null again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogTitle = null;
    target.tvDialogTime = null;

    tvDialogOkView.setOnClickListener(null);
    tvDialogOkView = null;
  }
}
