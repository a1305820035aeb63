/*
 * Binds the deduction statistics row holder to its layout. The constructor fetches the points,
 * time, title and clickable container views by id and type, and unbind clears them. The holder
 * stays the target until unbind, and unbinding twice throws IllegalStateException.
 */
package com.garlanix.tg.teacher.task.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class RvDeductionStatisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RvDeductionStatisticsAdapter.ViewHolder target;

  @UiThread
  public RvDeductionStatisticsAdapter$ViewHolder_ViewBinding(
      RvDeductionStatisticsAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes this lookup throw, naming the field in the
    // message.
    target.tvPointDeduction = Utils.findRequiredViewAsType(source, R.id.tv_point_deduction, "field 'tvPointDeduction'", TextView.class);
    target.tvTimeType = Utils.findRequiredViewAsType(source, R.id.tv_time_type, "field 'tvTimeType'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.relAll = Utils.findRequiredViewAsType(source, R.id.rel_all, "field 'relAll'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RvDeductionStatisticsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPointDeduction = null;
    target.tvTimeType = null;
    target.tvTitle = null;
    target.relAll = null;
  }
}
