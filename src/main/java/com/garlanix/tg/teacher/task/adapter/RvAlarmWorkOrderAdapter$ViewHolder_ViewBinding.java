/*
 * Connects an alarm work order row holder to the root view of one inflated row, assigning the nine
 * views the adapter fills when binding. The constructor runs on the UI thread and needs the holder
 * and that row's view. unbind reverses this by clearing the stored target and every assigned
 * field.
 */
package com.garlanix.tg.teacher.task.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class RvAlarmWorkOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RvAlarmWorkOrderAdapter.ViewHolder target;

  @UiThread
  public RvAlarmWorkOrderAdapter$ViewHolder_ViewBinding(RvAlarmWorkOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout lacks the id or the view is not of the given
    // class; the quoted field name goes into that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPoliceTime = Utils.findRequiredViewAsType(source, R.id.tv_police_time, "field 'tvPoliceTime'", TextView.class);
    target.tvHandler = Utils.findRequiredViewAsType(source, R.id.tv_handler, "field 'tvHandler'", TextView.class);
    target.tvAllTime = Utils.findRequiredViewAsType(source, R.id.tv_all_time, "field 'tvAllTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.llHandler = Utils.findRequiredViewAsType(source, R.id.ll_handler, "field 'llHandler'", LinearLayout.class);
    target.tvHandleName = Utils.findRequiredViewAsType(source, R.id.tv_handle_name, "field 'tvHandleName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RvAlarmWorkOrderAdapter.ViewHolder target = this.target;
    // The target doubles as a flag: once it is cleared, a repeated unbind fails here instead of
    // nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPoliceTime = null;
    target.tvHandler = null;
    target.tvAllTime = null;
    target.tvType = null;
    target.imgType = null;
    target.llAll = null;
    target.llHandler = null;
    target.tvHandleName = null;
  }
}
