/*
 * Binds StudentLisNewtActivity's views to its fields and routes taps on the confirm view to
 * onViewClicked. The constructor looks up each view by id under a root and fails when one is
 * missing or of the wrong type. unbind clears the fields and the listener, and may run only once
 * per binding.
 */
package com.garlanix.tg.teacher.dynamic.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.dynamic.widget.NoScrollViewPager;

public class StudentLisNewtActivity_ViewBinding implements Unbinder {
  private StudentLisNewtActivity target;

  private View viewTvConfirm;

  @UiThread
  public StudentLisNewtActivity_ViewBinding(StudentLisNewtActivity target) {
    // The single-argument form searches the window's decor view, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentLisNewtActivity_ViewBinding(final StudentLisNewtActivity target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    target.txtToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txt_toolbar_title, "field 'txtToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm = view;
    // The debouncing listener ignores taps that come in quick succession, so a double tap cannot
    // confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentLisNewtActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.viewPager = null;
    target.txtToolbarTitle = null;
    target.toolbar = null;
    target.tvNum = null;
    target.tvConfirm = null;

    // Removing the listener drops the view's last reference to the activity.
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
