/*
 * Connects InviteStudentFragment to its inflated layout: the toolbar, its title and the right-hand
 * title view are looked up by id into the fragment's fields. Unbinding sets them back to null.
 */
package com.garlanix.tg.teacher.ui.live.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class InviteStudentFragment_ViewBinding implements Unbinder {
  private InviteStudentFragment target;

  @UiThread
  public InviteStudentFragment_ViewBinding(InviteStudentFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type, naming the
    // field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txt_toolbar_title, "field 'txtToolbarTitle'", TextView.class);
    target.txtRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'txtRightTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteStudentFragment target = this.target;
    // A second unbind throws, because the target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.txtToolbarTitle = null;
    target.txtRightTitle = null;
  }
}
