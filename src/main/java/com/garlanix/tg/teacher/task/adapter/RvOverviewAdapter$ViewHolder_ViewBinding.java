/*
 * Connects each view field of RvOverviewAdapter.ViewHolder to its view in an inflated overview
 * row, and later releases those references. ButterKnife.bind in the holder's constructor finds
 * this class by name (the holder's binary class name plus _ViewBinding) and calls the constructor,
 * which fills all fourteen fields at once; unbind reverses that and may run only once.
 */
package com.garlanix.tg.teacher.task.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class RvOverviewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as its already-cleared marker.
   */
  private RvOverviewAdapter.ViewHolder target;

  @UiThread
  public RvOverviewAdapter$ViewHolder_ViewBinding(RvOverviewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup needs the id to exist in source as the given view class, or ButterKnife throws
    // and names the quoted field in its message, so the row layout must contain every one of these
    // ids.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llNumber = Utils.findRequiredViewAsType(source, R.id.ll_number, "field 'llNumber'", LinearLayout.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.llExecutor = Utils.findRequiredViewAsType(source, R.id.ll_executor, "field 'llExecutor'", LinearLayout.class);
    target.tvExecutor = Utils.findRequiredViewAsType(source, R.id.tv_executor, "field 'tvExecutor'", TextView.class);
    target.llStartTime = Utils.findRequiredViewAsType(source, R.id.ll_start_time, "field 'llStartTime'", LinearLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.llFinishTime = Utils.findRequiredViewAsType(source, R.id.ll_finish_time, "field 'llFinishTime'", LinearLayout.class);
    target.tvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tvFinishTime'", TextView.class);
    target.llPointDeduction = Utils.findRequiredViewAsType(source, R.id.ll_point_deduction, "field 'llPointDeduction'", LinearLayout.class);
    target.tvPointDeduction = Utils.findRequiredViewAsType(source, R.id.tv_point_deduction, "field 'tvPointDeduction'", TextView.class);
    target.tvToDetail = Utils.findRequiredViewAsType(source, R.id.tv_to_detail, "field 'tvToDetail'", TextView.class);
    target.relAll = Utils.findRequiredViewAsType(source, R.id.rel_all, "field 'relAll'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RvOverviewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind call fails the check above instead of clearing
    // again.
    this.target = null;

    // Dropping the view references means the holder no longer keeps these views reachable through
    // its fields.
    target.imgHead = null;
    target.tvTitle = null;
    target.llNumber = null;
    target.tvNumber = null;
    target.llExecutor = null;
    target.tvExecutor = null;
    target.llStartTime = null;
    target.tvStartTime = null;
    target.llFinishTime = null;
    target.tvFinishTime = null;
    target.llPointDeduction = null;
    target.tvPointDeduction = null;
    target.tvToDetail = null;
    target.relAll = null;
  }
}
