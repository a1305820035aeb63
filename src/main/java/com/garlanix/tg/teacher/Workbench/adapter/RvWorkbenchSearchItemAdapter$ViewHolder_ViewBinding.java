/*
 * Butter Knife view binding for RvWorkbenchSearchItemAdapter.ViewHolder. The constructor finds
 * each required view by id in source and assigns it to the matching holder field. A view that is
 * missing or of the wrong type makes that lookup throw, with the quoted field description in the
 * message. unbind nulls every field and the stored target, so a second call fails.
 */
package com.garlanix.tg.teacher.Workbench.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class RvWorkbenchSearchItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RvWorkbenchSearchItemAdapter.ViewHolder target;

  @UiThread
  public RvWorkbenchSearchItemAdapter$ViewHolder_ViewBinding(RvWorkbenchSearchItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup both finds and casts, so the holder's fields are typed views and not plain View
    // references.
    target.relAll = Utils.findRequiredViewAsType(source, R.id.rel_all, "field 'relAll'", RelativeLayout.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.tvNowDayCount = Utils.findRequiredViewAsType(source, R.id.tv_now_day_count, "field 'tvNowDayCount'", TextView.class);
    target.tvTodayVideoCount = Utils.findRequiredViewAsType(source, R.id.tv_today_video_count, "field 'tvTodayVideoCount'", TextView.class);
    target.tvAllCount = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'tvAllCount'", TextView.class);
    target.tvVideoTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_video_total_count, "field 'tvVideoTotalCount'", TextView.class);
    target.ivMyClass = Utils.findRequiredViewAsType(source, R.id.iv_my_class, "field 'ivMyClass'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RvWorkbenchSearchItemAdapter.ViewHolder target = this.target;
    // A cleared target means unbind already ran, and a second call is reported rather than
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so the binding no longer holds the
    // holder.
    this.target = null;

    target.relAll = null;
    target.tvSchoolName = null;
    target.tvNowDayCount = null;
    target.tvTodayVideoCount = null;
    target.tvAllCount = null;
    target.tvVideoTotalCount = null;
    target.ivMyClass = null;
  }
}
