/*
 * Connects and disconnects the four view fields of an RvIntegralListAdapter.ViewHolder. The
 * constructor looks up each field's view by id in the source view and casts it. unbind later nulls
 * the same fields so the holder stops referencing them.
 */
package com.garlanix.tg.teacher.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class RvIntegralListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RvIntegralListAdapter.ViewHolder target;

  @UiThread
  public RvIntegralListAdapter$ViewHolder_ViewBinding(RvIntegralListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the id is missing from the
    // layout or has a different view type.
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'tvMsgCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RvIntegralListAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAll = null;
    target.imgIcon = null;
    target.tvName = null;
    target.tvMsgCount = null;
  }
}
