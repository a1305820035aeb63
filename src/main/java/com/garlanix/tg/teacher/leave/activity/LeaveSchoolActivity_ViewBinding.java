/*
 * Connects LeaveSchoolActivity's bound view fields and its rl_more click handler to views found
 * under a source view, and clears them again. The one-argument constructor uses the window's decor
 * view as the source. Each lookup is required, so a missing or wrongly typed view makes binding
 * fail with the description string naming the field. unbind may run once: it nulls the fields and
 * the click listener, and a second call throws.
 */
package com.garlanix.tg.teacher.leave.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.leave.widget.CustomViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LeaveSchoolActivity_ViewBinding implements Unbinder {
  private LeaveSchoolActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view that received it.
   */
  private View rlMoreView;

  @UiThread
  public LeaveSchoolActivity_ViewBinding(LeaveSchoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveSchoolActivity_ViewBinding(final LeaveSchoolActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'mRlMore' and method 'onViewClicked'");
    target.mRlMore = Utils.castView(view, R.id.rl_more, "field 'mRlMore'", RelativeLayout.class);
    rlMoreView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // opens the popup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomViewPager.class);
    target.mRvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'mRvCourse'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveSchoolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRlMore = null;
    target.indicator = null;
    target.viewPager = null;
    target.mRvCourse = null;

    rlMoreView.setOnClickListener(null);
    rlMoreView = null;
  }
}
