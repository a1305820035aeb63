/*
 * Looks up the content text, the ll_to_wx row and the delete icon of CopyNotificationToWxDialog
 * and stores them in its fields; unbind nulls them again. The dialog attaches its click handlers
 * itself, so nothing here sets or clears listeners.
 */
package com.garlanix.tg.teacher.ui.attendance.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class CopyNotificationToWxDialog_ViewBinding implements Unbinder {
  private CopyNotificationToWxDialog target;

  @UiThread
  public CopyNotificationToWxDialog_ViewBinding(CopyNotificationToWxDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CopyNotificationToWxDialog_ViewBinding(CopyNotificationToWxDialog target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view is not of the
    // stated class.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llToWx = Utils.findRequiredViewAsType(source, R.id.ll_to_wx, "field 'llToWx'", LinearLayout.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CopyNotificationToWxDialog target = this.target;
    // Guards against a second unbind. The fields are nulled through the local copy after the
    // binding has dropped its own reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.llToWx = null;
    target.imgDelete = null;
  }
}
