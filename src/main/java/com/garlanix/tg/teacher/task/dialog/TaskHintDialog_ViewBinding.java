/*
 * Connects TaskHintDialog's title field and ok-click handler to the views in its content, and
 * releases both in unbind. The one-argument constructor searches the dialog's decor view, so it
 * requires setContentView to have run. Clicks on the ok view pass through a debouncing listener
 * before reaching onViewClicked.
 */
package com.garlanix.tg.teacher.task.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class TaskHintDialog_ViewBinding implements Unbinder {
  private TaskHintDialog target;

  /**
   * The ok view has no field of its own on the dialog, so this reference is the only way unbind
   * can remove its listener.
   */
  private View okView;

  @UiThread
  public TaskHintDialog_ViewBinding(TaskHintDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskHintDialog_ViewBinding(final TaskHintDialog target, View source) {
    this.target = target;

    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
    // Only the click handler is bound for this id, so the description names the method and no
    // field.
    View view = Utils.findRequiredView(source, R.id.tv_dialog_ok, "method 'onViewClicked'");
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
    TaskHintDialog target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogTitle = null;

    // Detaching the listener stops the ok view from keeping a reference to the dialog.
    okView.setOnClickListener(null);
    okView = null;
  }
}
