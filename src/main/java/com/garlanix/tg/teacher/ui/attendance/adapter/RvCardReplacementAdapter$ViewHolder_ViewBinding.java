/*
 * Assigns the nine view fields of a RvCardReplacementAdapter.ViewHolder from its item view and
 * clears them on unbind. The constructor resolves each id under source with a class check. unbind
 * clears the stored holder reference first, then every field, and throws if it is called again.
 */
package com.garlanix.tg.teacher.ui.attendance.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class RvCardReplacementAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RvCardReplacementAdapter.ViewHolder target;

  @UiThread
  public RvCardReplacementAdapter$ViewHolder_ViewBinding(RvCardReplacementAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of a different class stops binding with an exception naming the
    // quoted field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
    // The quoted description uses the underscored field name ll_all, so a failure names the field
    // exactly as the holder declares it.
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    target.tvDescTitle = Utils.findRequiredViewAsType(source, R.id.tv_desc_title, "field 'tvDescTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RvCardReplacementAdapter.ViewHolder target = this.target;
    // A repeated unbind is caught by the already-cleared reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSchoolName = null;
    target.tvClassName = null;
    target.tvTime2 = null;
    target.tvDesc = null;
    target.tvType = null;
    target.imgType = null;
    target.ll_all = null;
    target.tvDescTitle = null;
  }
}
