/*
 * Wires the header row holder of the alarm work order list to its inflated header layout. The
 * constructor looks up the time and total-count text views by id and type and stores them in the
 * holder. unbind sets both fields back to null and clears the stored target, so a second unbind
 * finds no target and throws IllegalStateException.
 */
package com.garlanix.tg.teacher.task.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class RvAlarmWorkOrderAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  private RvAlarmWorkOrderAdapter.HeadViewHolder target;

  @UiThread
  public RvAlarmWorkOrderAdapter$HeadViewHolder_ViewBinding(RvAlarmWorkOrderAdapter.HeadViewHolder target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAllCount = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'tvAllCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RvAlarmWorkOrderAdapter.HeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvAllCount = null;
  }
}
