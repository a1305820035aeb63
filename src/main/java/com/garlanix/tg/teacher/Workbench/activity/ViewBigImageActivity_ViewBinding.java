/*
 * Binds the two views of ViewBigImageActivity by id and fails with a message naming the field when
 * one is missing. The one-argument constructor searches the window's decor view, and unbind clears
 * both fields.
 */
package com.garlanix.tg.teacher.Workbench.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.widget.HackyViewPager;

public class ViewBigImageActivity_ViewBinding implements Unbinder {
  private ViewBigImageActivity target;

  @UiThread
  public ViewBigImageActivity_ViewBinding(ViewBigImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewBigImageActivity_ViewBinding(ViewBigImageActivity target, View source) {
    this.target = target;

    target.veryImageViewpager = Utils.findRequiredViewAsType(source, R.id.very_image_viewpager, "field 'veryImageViewpager'", HackyViewPager.class);
    target.veryImageViewpagerText = Utils.findRequiredViewAsType(source, R.id.very_image_viewpager_text, "field 'veryImageViewpagerText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewBigImageActivity target = this.target;
    // unbind works once: the target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.veryImageViewpager = null;
    target.veryImageViewpagerText = null;
  }
}
