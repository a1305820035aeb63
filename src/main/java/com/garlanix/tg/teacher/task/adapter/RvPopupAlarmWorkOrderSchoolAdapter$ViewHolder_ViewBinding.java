/*
 * Connects the tvItem and tvAllItem fields of RvPopupAlarmWorkOrderSchoolAdapter.ViewHolder to the
 * tv_item and tv_all_item views of an inflated row, each of which must exist as a TextView, and
 * unbind releases both.
 */
package com.garlanix.tg.teacher.task.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class RvPopupAlarmWorkOrderSchoolAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RvPopupAlarmWorkOrderSchoolAdapter.ViewHolder target;

  @UiThread
  public RvPopupAlarmWorkOrderSchoolAdapter$ViewHolder_ViewBinding(
      RvPopupAlarmWorkOrderSchoolAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
    target.tvAllItem = Utils.findRequiredViewAsType(source, R.id.tv_all_item, "field 'tvAllItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RvPopupAlarmWorkOrderSchoolAdapter.ViewHolder target = this.target;
    // Nulling the target first makes any later unbind call fail the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItem = null;
    target.tvAllItem = null;
  }
}
