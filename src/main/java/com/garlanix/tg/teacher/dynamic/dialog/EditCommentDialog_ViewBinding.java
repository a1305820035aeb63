/*
 * Connects each of the EditCommentDialog's seven view fields to the view with the matching id
 * under a given root, throwing if any is missing or of the wrong type. No click handling is wired
 * here; the dialog sets its own listeners after binding. unbind nulls the fields again.
 */
package com.garlanix.tg.teacher.dynamic.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.dynamic.widget.keyboard.EmoticonEditText;
import com.garlanix.tg.teacher.dynamic.widget.keyboard.FuncLayout;

public class EditCommentDialog_ViewBinding implements Unbinder {
  private EditCommentDialog target;

  @UiThread
  public EditCommentDialog_ViewBinding(EditCommentDialog target) {
    // Falls back to the dialog window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCommentDialog_ViewBinding(EditCommentDialog target, View source) {
    // The dialog binds against its inflated layout, so every id below must exist in that layout.
    this.target = target;

    target.etEditor = Utils.findRequiredViewAsType(source, R.id.et_editor, "field 'etEditor'", EmoticonEditText.class);
    target.attachEmoji = Utils.findRequiredViewAsType(source, R.id.attach_emoji, "field 'attachEmoji'", ImageButton.class);
    target.flEmoji = Utils.findRequiredViewAsType(source, R.id.fl_emoji, "field 'flEmoji'", FrameLayout.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
    target.menuContainer = Utils.findRequiredViewAsType(source, R.id.menu_container, "field 'menuContainer'", FuncLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCommentDialog target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEditor = null;
    target.attachEmoji = null;
    target.flEmoji = null;
    target.tvSend = null;
    target.llMenu = null;
    target.menuContainer = null;
    target.llContainer = null;
  }
}
