/*
 * A generated ButterKnife binder for ExistLiveDialog. It locates the cancel and OK views in the
 * dialog's decor view and wires both to onViewClicked through debouncing click listeners, then
 * clears them again in unbind.
 */
package com.garlanix.tg.teacher.ui.live.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class ExistLiveDialog_ViewBinding implements Unbinder {
  private ExistLiveDialog target;

  private View cancelView;

  private View okView;

  @UiThread
  public ExistLiveDialog_ViewBinding(ExistLiveDialog target) {
    // The dialog's window and decor view must already exist, so this only works once the content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExistLiveDialog_ViewBinding(final ExistLiveDialog target, View source) {
    this.target = target;

    View view;
    // If the id is absent, findRequiredView throws with the quoted description instead of
    // returning null.
    view = Utils.findRequiredView(source, R.id.tv_dialog_cancel, "method 'onViewClicked'");
    cancelView = view;
    // The debouncing listener drops a repeated tap that arrives before the earlier one has been
    // processed.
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
    // Calling unbind twice throws here, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners breaks the references from these views back to the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
