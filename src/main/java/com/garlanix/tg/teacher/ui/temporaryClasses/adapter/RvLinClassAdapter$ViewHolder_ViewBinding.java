/*
 * Copies six child views of a class row into the fields of RvLinClassAdapter.ViewHolder, looking
 * each one up by id under the given item view, and nulls them again in unbind. Every lookup throws
 * if the id is absent or the view has a different class, so the row layout and the holder's fields
 * must stay in step.
 */
package com.garlanix.tg.teacher.ui.temporaryClasses.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class RvLinClassAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RvLinClassAdapter.ViewHolder target;

  @UiThread
  public RvLinClassAdapter$ViewHolder_ViewBinding(RvLinClassAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvClassCount = Utils.findRequiredViewAsType(source, R.id.tv_class_count, "field 'tvClassCount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
    target.llClassName = Utils.findRequiredViewAsType(source, R.id.ll_class_name, "field 'llClassName'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RvLinClassAdapter.ViewHolder target = this.target;
    // A null target shows that unbind already ran; a repeat call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before the fields, so any later call on this binder fails at once.
    this.target = null;

    target.tvClassName = null;
    target.tvClassCount = null;
    target.tvTime = null;
    target.tvDesc = null;
    target.imgType = null;
    target.llClassName = null;
  }
}
