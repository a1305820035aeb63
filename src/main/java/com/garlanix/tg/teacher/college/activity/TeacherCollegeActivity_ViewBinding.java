/*
 * Binds the activity's toolbar, refresh layout and list fields to views found by id under a root
 * view, and unbind sets the same three fields back to null. The single-argument constructor uses
 * the window's decor view as the root.
 */
package com.garlanix.tg.teacher.college.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class TeacherCollegeActivity_ViewBinding implements Unbinder {
  private TeacherCollegeActivity target;

  @UiThread
  public TeacherCollegeActivity_ViewBinding(TeacherCollegeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherCollegeActivity_ViewBinding(TeacherCollegeActivity target, View source) {
    this.target = target;

    // Required lookups: a missing id or a wrong view type fails here rather than later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvVideoList = Utils.findRequiredViewAsType(source, R.id.rv_video_list, "field 'rvVideoList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherCollegeActivity target = this.target;
    // A second unbind throws, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.swipeRefreshLayout = null;
    target.rvVideoList = null;
  }
}
