/*
 * Binds TaskOverviewFragment's list, its empty panel and the panel's two texts from the root view,
 * and forwards clicks on tv_null_check_time to target.onViewClicked. unbind nulls the four fields,
 * removes that listener and throws if called again.
 */
package com.garlanix.tg.teacher.task.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class TaskOverviewFragment_ViewBinding implements Unbinder {
  private TaskOverviewFragment target;

  /**
   * This is the same view as target.tvNullCheckTime, held here so unbind can still reach it after
   * the fragment's field is cleared.
   */
  private View view7f090638;

  @UiThread
  public TaskOverviewFragment_ViewBinding(final TaskOverviewFragment target, View source) {
    this.target = target;

    View view;
    target.rvOverview = Utils.findRequiredViewAsType(source, R.id.rv_overview, "field 'rvOverview'", RecyclerView.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
    target.tvNullTime = Utils.findRequiredViewAsType(source, R.id.null_time, "field 'tvNullTime'", TextView.class);
    // One lookup serves both the tvNullCheckTime field and the click binding; castView then throws
    // IllegalStateException if that view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_null_check_time, "field 'tvNullCheckTime' and method 'onViewClicked'");
    target.tvNullCheckTime = Utils.castView(view, R.id.tv_null_check_time, "field 'tvNullCheckTime'", TextView.class);
    view7f090638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskOverviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOverview = null;
    target.llNull = null;
    target.tvNullTime = null;
    target.tvNullCheckTime = null;

    view7f090638.setOnClickListener(null);
    view7f090638 = null;
  }
}
