/*
 * Attaches an operation log row holder to its inflated layout. The constructor sets the title,
 * content and bottom-line views, and unbind nulls them again. The stored target marks the binding
 * as live, so a second unbind finds it null and throws IllegalStateException.
 */
package com.garlanix.tg.teacher.task.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class RvAlarmWorkOrderDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RvAlarmWorkOrderDetailAdapter.ViewHolder target;

  @UiThread
  public RvAlarmWorkOrderDetailAdapter$ViewHolder_ViewBinding(
      RvAlarmWorkOrderDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has a different type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.imgBottomLine = Utils.findRequiredViewAsType(source, R.id.img_bottom_line, "field 'imgBottomLine'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RvAlarmWorkOrderDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.imgBottomLine = null;
  }
}
