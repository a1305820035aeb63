/*
 * Copies nine child views of a student row into the fields of RvOutOfClassAdapter.ViewHolder by
 * id, including a DiscolorationTextView name and a CircleImageView avatar, and clears them in
 * unbind. Each lookup throws if the id is missing or the view has a different class, so the layout
 * and the holder must match.
 */
package com.garlanix.tg.teacher.ui.temporaryClasses.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.ui.temporaryClasses.widget.DiscolorationTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class RvOutOfClassAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RvOutOfClassAdapter.ViewHolder target;

  @UiThread
  public RvOutOfClassAdapter$ViewHolder_ViewBinding(RvOutOfClassAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imgCheck'", ImageView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", DiscolorationTextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.relCheck = Utils.findRequiredViewAsType(source, R.id.rel_check, "field 'relCheck'", RelativeLayout.class);
    target.tvOutTime = Utils.findRequiredViewAsType(source, R.id.tv_out_time, "field 'tvOutTime'", TextView.class);
    // The field name differs from the resource id. The quoted string only names the field in the
    // error message.
    target.tvRemove = Utils.findRequiredViewAsType(source, R.id.tv_remove_off_shift, "field 'tvRemove'", TextView.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RvOutOfClassAdapter.ViewHolder target = this.target;
    // A second unbind finds a null target and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is nulled before the fields so this binder cannot be reused after unbinding.
    this.target = null;

    target.imgCheck = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvType = null;
    target.tvClass = null;
    target.relCheck = null;
    target.tvOutTime = null;
    target.tvRemove = null;
    target.ivLine = null;
  }
}
