/*
 * Binds SystemFragment's views from an inflated layout and sends clicks on both buttons to
 * onViewClicked. The constructor looks up each required view by id, casts it into the fragment's
 * field and keeps the two clickable views, so that unbind can later remove their listeners and
 * clear every field.
 */
package com.garlanix.tg.teacher.dynamic.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class SystemFragment_ViewBinding implements Unbinder {
  private SystemFragment target;

  private View tvEditView;

  private View tvAddCustomView;

  @UiThread
  public SystemFragment_ViewBinding(final SystemFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source, so the layout must contain tv_edit,
    // tv_add_custom and ll_no_edit.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    // The debouncing listener drops rapid repeat taps before calling onViewClicked, which then
    // branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_custom, "field 'tvAddCustom' and method 'onViewClicked'");
    target.tvAddCustom = Utils.castView(view, R.id.tv_add_custom, "field 'tvAddCustom'", TextView.class);
    tvAddCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNoEdit = Utils.findRequiredViewAsType(source, R.id.ll_no_edit, "field 'llNoEdit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used, so a second unbind call fails the null
    // check above instead of clearing fields twice.
    this.target = null;

    target.tvEdit = null;
    target.tvAddCustom = null;
    target.llNoEdit = null;

    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvAddCustomView.setOnClickListener(null);
    tvAddCustomView = null;
  }
}
