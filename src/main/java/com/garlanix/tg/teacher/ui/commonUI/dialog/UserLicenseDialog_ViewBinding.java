/*
 * Binds the dialog's title and message views and attaches click listeners to the negative and
 * positive buttons, both forwarding to onClick, which tells them apart by id. The button views are
 * kept so unbind can detach their listeners along with clearing the fields.
 */
package com.garlanix.tg.teacher.ui.commonUI.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class UserLicenseDialog_ViewBinding implements Unbinder {
  private UserLicenseDialog target;

  private View tvDialogNegative;

  private View tvDialogPositive;

  @UiThread
  public UserLicenseDialog_ViewBinding(UserLicenseDialog target) {
    // Uses the dialog window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserLicenseDialog_ViewBinding(final UserLicenseDialog target, View source) {
    this.target = target;

    View view;
    target.mTvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'mTvDialogTitle'", TextView.class);
    target.mTvDialogMessage = Utils.findRequiredViewAsType(source, R.id.tv_dialog_message, "field 'mTvDialogMessage'", TextView.class);
    // findRequiredView throws if the id is absent, naming the onClick method in the message.
    view = Utils.findRequiredView(source, R.id.tv_dialog_negative, "method 'onClick'");
    tvDialogNegative = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so one tap cannot trigger
    // accept or reject twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_positive, "method 'onClick'");
    tvDialogPositive = view;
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
    UserLicenseDialog target = this.target;
    // Unbinding works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDialogTitle = null;
    target.mTvDialogMessage = null;

    // Removing the listeners drops their reference to the dialog held through target.
    tvDialogNegative.setOnClickListener(null);
    tvDialogNegative = null;
    tvDialogPositive.setOnClickListener(null);
    tvDialogPositive = null;
  }
}
