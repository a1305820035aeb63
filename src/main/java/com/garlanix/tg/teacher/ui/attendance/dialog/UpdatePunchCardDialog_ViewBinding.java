/*
 * Finds the dialog's title view and both button views, stores the title in the dialog's field, and
 * routes both button clicks to onViewClicked through debouncing listeners. The button views are
 * kept so unbind can detach their listeners and drop the references. Each binding can be unbound
 * only once.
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

public class UpdatePunchCardDialog_ViewBinding implements Unbinder {
  private UpdatePunchCardDialog target;

  private View viewCancel;

  private View viewOk;

  @UiThread
  public UpdatePunchCardDialog_ViewBinding(UpdatePunchCardDialog target) {
    // Searches from the dialog window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePunchCardDialog_ViewBinding(final UpdatePunchCardDialog target, View source) {
    this.target = target;

    View view;
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
    // The description string appears only in the exception thrown when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.tv_dialog_cancel, "method 'onViewClicked'");
    viewCancel = view;
    // Debouncing drops a second click that arrives right after the first, so a double tap on OK
    // does not call the listener twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_ok, "method 'onViewClicked'");
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePunchCardDialog target = this.target;
    // A second call fails at once instead of re-clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogTitle = null;

    // Removing the listeners drops the views' references to the dialog through the click
    // callbacks.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}
