/*
 * Connects PhoneDialog's annotated fields and its cancel-click handler to the views in its
 * content, and undoes that connection in unbind. The one-argument constructor searches the
 * dialog's decor view, so it only works after setContentView. Clicks on the cancel view pass
 * through a debouncing listener before reaching onViewClicked.
 */
package com.garlanix.tg.teacher.task.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class PhoneDialog_ViewBinding implements Unbinder {
  private PhoneDialog target;

  /**
   * Holds the cancel view so unbind can detach its click listener even after the target fields
   * have been set to null.
   */
  private View tvCancelView;

  @UiThread
  public PhoneDialog_ViewBinding(PhoneDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneDialog_ViewBinding(final PhoneDialog target, View source) {
    this.target = target;

    target.rvTeacherPhone = Utils.findRequiredViewAsType(source, R.id.rv_teacher_phone, "field 'rvTeacherPhone'", RecyclerView.class);
    // If the id is missing from the layout, the description string becomes part of the thrown
    // exception's message.
    View view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // The debouncing listener ignores more clicks until a reset posted to the main thread has run,
    // so a quick double tap reaches onViewClicked only once.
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
    PhoneDialog target = this.target;
    // A second call to unbind fails here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTeacherPhone = null;
    target.tvCancel = null;

    // Removing the listener stops the view from keeping a reference to the dialog after unbinding.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
