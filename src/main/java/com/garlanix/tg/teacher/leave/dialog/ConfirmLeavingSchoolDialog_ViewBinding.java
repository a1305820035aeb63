/*
 * Looks up the title, cancel and confirm text views of a ConfirmLeavingSchoolDialog by id, writes
 * them into the dialog's fields, and nulls them again on unbind. A missing or wrongly typed view
 * makes findRequiredViewAsType throw while the binding is being built.
 */
package com.garlanix.tg.teacher.leave.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class ConfirmLeavingSchoolDialog_ViewBinding implements Unbinder {
  private ConfirmLeavingSchoolDialog target;

  @UiThread
  public ConfirmLeavingSchoolDialog_ViewBinding(ConfirmLeavingSchoolDialog target) {
    // Uses the dialog window's decor view as the lookup root, so the dialog's content must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmLeavingSchoolDialog_ViewBinding(ConfirmLeavingSchoolDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmLeavingSchoolDialog target = this.target;
    // A second unbind throws instead of passing silently, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCancel = null;
    target.tvConfirm = null;
  }
}
