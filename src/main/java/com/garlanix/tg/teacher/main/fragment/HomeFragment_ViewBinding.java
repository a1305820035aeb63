/*
 * Connects HomeFragment's annotated fields and click handler to the views of an inflated layout.
 * The constructor looks up each required view by id, casts it, and routes iv_live taps to OnClick
 * through a debouncing listener. unbind clears those fields and the listener, and it may run only
 * once per binding.
 */
package com.garlanix.tg.teacher.main.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.http.loading.LoadingLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View ivLiveView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // The description string names the field, so a missing view or one of the wrong type can be
    // reported against it.
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'mLoadingLayout'", LoadingLayout.class);
    target.mRvIcon = Utils.findRequiredViewAsType(source, R.id.rv_icon, "field 'mRvIcon'", RecyclerView.class);
    target.rvTeacherHotList = Utils.findRequiredViewAsType(source, R.id.rv_teacher_hot_list, "field 'rvTeacherHotList'", RecyclerView.class);
    target.llHotList = Utils.findRequiredViewAsType(source, R.id.ll_hot_list, "field 'llHotList'", LinearLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_live, "method 'OnClick'");
    ivLiveView = view;
    // The debouncing listener suppresses rapid repeat taps, so one press cannot trigger two live
    // checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A null target marks a binding that has already been cleared, so a second unbind fails at
    // once instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingLayout = null;
    target.mRvIcon = null;
    target.rvTeacherHotList = null;
    target.llHotList = null;
    target.mBanner = null;

    // The iv_live view is kept only so its listener, which holds the fragment, can be detached
    // here.
    ivLiveView.setOnClickListener(null);
    ivLiveView = null;
  }
}
