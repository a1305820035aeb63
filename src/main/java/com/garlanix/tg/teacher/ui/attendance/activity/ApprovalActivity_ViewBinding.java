/*
 * Connects ApprovalActivity's view fields to views in a layout and routes the three clickable
 * views to onViewClicked. The one-argument constructor binds against the window's decor view. The
 * two-argument form looks up each id inside source, and a missing view or wrong type throws an
 * exception naming the field. unbind clears the fields and listeners and may run only once.
 */
package com.garlanix.tg.teacher.ui.attendance.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class ApprovalActivity_ViewBinding implements Unbinder {
  private ApprovalActivity target;

  /**
   * The three click views are kept here so unbind can still detach their listeners after the
   * target's fields are nulled.
   */
  private View imgBackView;

  private View relNoView;

  private View relYesView;

  @UiThread
  public ApprovalActivity_ViewBinding(ApprovalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApprovalActivity_ViewBinding(final ApprovalActivity target, View source) {
    this.target = target;

    target.imgTabBar = Utils.findRequiredViewAsType(source, R.id.img_tab_bar, "field 'imgTabBar'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onViewClicked'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a burst of taps on back or a
    // tab reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_no, "field 'relNo' and method 'onViewClicked'");
    target.relNo = Utils.castView(view, R.id.rel_no, "field 'relNo'", RelativeLayout.class);
    relNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.imgNo = Utils.findRequiredViewAsType(source, R.id.img_no, "field 'imgNo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_yes, "field 'relYes' and method 'onViewClicked'");
    target.relYes = Utils.castView(view, R.id.rel_yes, "field 'relYes'", RelativeLayout.class);
    relYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYes = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'tvYes'", TextView.class);
    target.imgYes = Utils.findRequiredViewAsType(source, R.id.img_yes, "field 'imgYes'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalActivity target = this.target;
    // target is nulled right after this check, so any second call throws IllegalStateException
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTabBar = null;
    target.img_back = null;
    target.relNo = null;
    target.tvNo = null;
    target.imgNo = null;
    target.relYes = null;
    target.tvYes = null;
    target.imgYes = null;
    target.viewPager = null;

    // Listeners are removed through the saved views, because the target's own references were
    // cleared above.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    relNoView.setOnClickListener(null);
    relNoView = null;
    relYesView.setOnClickListener(null);
    relYesView = null;
  }
}
