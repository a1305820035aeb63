/*
 * Copies six child views of a synchronization group into the fields of
 * RvSynchronizationAdapter.ViewHolder and clears them in unbind. These include the nested
 * RecyclerView that lists the group's classes and the header row that expands or collapses it.
 * Every lookup throws when the id is missing or the view has another class.
 */
package com.garlanix.tg.teacher.ui.temporaryClasses.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class RvSynchronizationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RvSynchronizationAdapter.ViewHolder target;

  @UiThread
  public RvSynchronizationAdapter$ViewHolder_ViewBinding(RvSynchronizationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The nested list's adapter and layout manager are set later, in
    // RvSynchronizationAdapter.setRv, not here.
    target.rvLinClass = Utils.findRequiredViewAsType(source, R.id.rv_lin_class, "field 'rvLinClass'", RecyclerView.class);
    target.imgIsOpen = Utils.findRequiredViewAsType(source, R.id.img_is_open, "field 'imgIsOpen'", ImageView.class);
    target.tvSynchronizationSuccess = Utils.findRequiredViewAsType(source, R.id.tv_synchronization_success, "field 'tvSynchronizationSuccess'", TextView.class);
    target.tvSynchronizationFailed = Utils.findRequiredViewAsType(source, R.id.tv_synchronization_failed, "field 'tvSynchronizationFailed'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.relIsOpen = Utils.findRequiredViewAsType(source, R.id.rel_is_open, "field 'relIsOpen'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RvSynchronizationAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call nulls the target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rvLinClass = null;
    target.imgIsOpen = null;
    target.tvSynchronizationSuccess = null;
    target.tvSynchronizationFailed = null;
    target.tvClassName = null;
    target.relIsOpen = null;
  }
}
