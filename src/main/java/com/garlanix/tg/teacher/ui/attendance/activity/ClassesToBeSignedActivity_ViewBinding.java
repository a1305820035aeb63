/*
 * Binds ten views from a ClassesToBeSignedActivity layout into that activity's fields and later
 * releases them. The constructor looks up each view by resource id under a root view and casts it
 * to the field's type; unbind nulls every field. A binding is meant to be created once after the
 * layout is in place and unbound once; a second unbind throws.
 */
package com.garlanix.tg.teacher.ui.attendance.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class ClassesToBeSignedActivity_ViewBinding implements Unbinder {
  private ClassesToBeSignedActivity target;

  @UiThread
  public ClassesToBeSignedActivity_ViewBinding(ClassesToBeSignedActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassesToBeSignedActivity_ViewBinding(ClassesToBeSignedActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different class, and the message
    // names the field it was meant for.
    target.imgTabBar = Utils.findRequiredViewAsType(source, R.id.img_tab_bar, "field 'imgTabBar'", ImageView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.imgChange = Utils.findRequiredViewAsType(source, R.id.img_change, "field 'imgChange'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvToBeSigend = Utils.findRequiredViewAsType(source, R.id.rv_to_be_sigend, "field 'rvToBeSigend'", RecyclerView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
    target.nested_scroll_view = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nested_scroll_view'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassesToBeSignedActivity target = this.target;
    // Guards against a double unbind: the first call sets target to null, so a repeated call lands
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity even if clearing stops partway.
    this.target = null;

    target.imgTabBar = null;
    target.imgBack = null;
    target.tvSchoolName = null;
    target.imgChange = null;
    target.tvDesc = null;
    target.tvTitle = null;
    target.swipeRefreshLayout = null;
    target.rvToBeSigend = null;
    target.tvNull = null;
    target.nested_scroll_view = null;
  }
}
