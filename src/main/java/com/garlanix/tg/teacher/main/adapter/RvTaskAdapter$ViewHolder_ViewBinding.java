/*
 * Connects the five view fields of a task row holder to the views in its layout, and later
 * releases them. The constructor looks up each view by id in the source view and assigns it to the
 * holder. unbind clears the same fields and drops the holder reference.
 */
package com.garlanix.tg.teacher.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class RvTaskAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RvTaskAdapter.ViewHolder target;

  @UiThread
  public RvTaskAdapter$ViewHolder_ViewBinding(RvTaskAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view is of another type. The quoted
    // field name appears in that error.
    target.relAll = Utils.findRequiredViewAsType(source, R.id.rel_all, "field 'relAll'", RelativeLayout.class);
    target.taskBg = Utils.findRequiredViewAsType(source, R.id.task_bg, "field 'taskBg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RvTaskAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relAll = null;
    target.taskBg = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvType = null;
  }
}
