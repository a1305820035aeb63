/*
 * Connects ClassroomDynamicsActivity to its layout. The constructor finds the toolbar, indicator
 * and pager by id, each required and type-checked, stores them in the activity's fields, and
 * routes floating-button taps through a debouncing listener to onViewClicked. unbind undoes this
 * by nulling those fields and removing the click listener.
 */
package com.garlanix.tg.teacher.dynamic.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.leave.widget.CustomViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ClassroomDynamicsActivity_ViewBinding implements Unbinder {
  private ClassroomDynamicsActivity target;

  /**
   * Held only so unbind can detach its listener.
   */
  private View floatingActionButton;

  @UiThread
  public ClassroomDynamicsActivity_ViewBinding(ClassroomDynamicsActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassroomDynamicsActivity_ViewBinding(final ClassroomDynamicsActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.floating_action_button, "method 'onViewClicked'");
    floatingActionButton = view;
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
    ClassroomDynamicsActivity target = this.target;
    // target is cleared before anything else, so a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.indicator = null;
    target.viewPager = null;

    floatingActionButton.setOnClickListener(null);
    floatingActionButton = null;
  }
}
