/*
 * A generated ButterKnife binder for GoToLiveDialog. It fills the content TextView field on the
 * dialog and wires the cancel and OK views to onViewClicked through debouncing listeners. On
 * unbind it nulls the field and removes both listeners.
 */
package com.garlanix.tg.teacher.ui.live.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class GoToLiveDialog_ViewBinding implements Unbinder {
  private GoToLiveDialog target;

  private View cancelView;

  private View okView;

  @UiThread
  public GoToLiveDialog_ViewBinding(GoToLiveDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoToLiveDialog_ViewBinding(final GoToLiveDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or is not a TextView, so the field is
    // never left null after binding.
    target.tvDialogContent = Utils.findRequiredViewAsType(source, R.id.tv_dialog_content, "field 'tvDialogContent'", TextView.class);
    View view;
    // A missing id makes findRequiredView throw, with the quoted text in the message.
    view = Utils.findRequiredView(source, R.id.tv_dialog_cancel, "method 'onViewClicked'");
    cancelView = view;
    // Debouncing ignores a repeated tap made before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_ok, "method 'onViewClicked'");
    okView = view;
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
    // The target is copied to a local first so the field can be nulled while the dialog's own view
    // field is still being cleared.
    GoToLiveDialog target = this.target;
    // A repeated unbind throws instead of running a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field lets the TextView be released together with the dialog's views.
    target.tvDialogContent = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
