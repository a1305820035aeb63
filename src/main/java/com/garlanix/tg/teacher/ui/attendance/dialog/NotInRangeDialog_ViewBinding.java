/*
 * Attaches the OK button click of NotInRangeDialog to onViewClicked through a debouncing listener.
 * When built from the dialog alone, it uses the dialog's decor view as the search root. No fields
 * of the dialog are bound.
 */
package com.garlanix.tg.teacher.ui.attendance.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class NotInRangeDialog_ViewBinding implements Unbinder {
  private NotInRangeDialog target;

  private View tvDialogOkView;

  @UiThread
  public NotInRangeDialog_ViewBinding(NotInRangeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotInRangeDialog_ViewBinding(final NotInRangeDialog target, View source) {
    this.target = target;

    View view;
    // Fails with IllegalStateException at bind time if the layout has no tv_dialog_ok.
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
    // A second call throws. The click listener is removed so the view no longer refers back to the
    // dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvDialogOkView.setOnClickListener(null);
    tvDialogOkView = null;
  }
}
