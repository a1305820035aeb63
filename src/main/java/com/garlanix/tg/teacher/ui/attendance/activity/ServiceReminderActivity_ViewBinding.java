/*
 * Binds five views of a ServiceReminderActivity layout into that activity's fields and releases
 * them again. The constructor finds each view by id under a root view and casts it; unbind nulls
 * the same fields. It is meant to be created once after the layout exists and unbound once, since
 * a second unbind throws.
 */
package com.garlanix.tg.teacher.ui.attendance.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class ServiceReminderActivity_ViewBinding implements Unbinder {
  private ServiceReminderActivity target;

  @UiThread
  public ServiceReminderActivity_ViewBinding(ServiceReminderActivity target) {
    // Searches from the window's decor view, so the content view has to be set before this binding
    // is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceReminderActivity_ViewBinding(ServiceReminderActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the expected class, naming the field in
    // the message.
    target.imgTabBar = Utils.findRequiredViewAsType(source, R.id.img_tab_bar, "field 'imgTabBar'", ImageView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvServiceMessage = Utils.findRequiredViewAsType(source, R.id.rv_service_message, "field 'rvServiceMessage'", RecyclerView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceReminderActivity target = this.target;
    // A repeated unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means this binding stops holding the activity before its fields
    // are released.
    this.target = null;

    target.imgTabBar = null;
    target.imgBack = null;
    target.swipeRefreshLayout = null;
    target.rvServiceMessage = null;
    target.tvNull = null;
  }
}
