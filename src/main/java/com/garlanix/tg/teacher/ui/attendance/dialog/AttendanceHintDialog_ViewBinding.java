/*
 * Connects the OK button of AttendanceHintDialog to its onViewClicked method, and removes that
 * connection on unbind. ButterKnife.bind on the dialog creates this object with the window's decor
 * view as the root to search.
 */
package com.garlanix.tg.teacher.ui.attendance.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class AttendanceHintDialog_ViewBinding implements Unbinder {
  private AttendanceHintDialog target;

  private View tvDialogOkView;

  @UiThread
  public AttendanceHintDialog_ViewBinding(AttendanceHintDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendanceHintDialog_ViewBinding(final AttendanceHintDialog target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the method if the layout has no tv_dialog_ok, so a
    // renamed id fails at bind time rather than on a tap.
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
    // A second unbind throws. Only the click listener is cleared, because no dialog fields are
    // bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvDialogOkView.setOnClickListener(null);
    tvDialogOkView = null;
  }
}
