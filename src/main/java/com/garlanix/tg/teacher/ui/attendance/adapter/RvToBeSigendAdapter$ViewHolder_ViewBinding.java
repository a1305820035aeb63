/*
 * Binds the row views of RvToBeSigendAdapter.ViewHolder to their ids in the inflated row and
 * clears them again. The constructor fills every view field from source. unbind() nulls them. The
 * binding holds the target only between those two calls.
 */
package com.garlanix.tg.teacher.ui.attendance.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class RvToBeSigendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RvToBeSigendAdapter.ViewHolder target;

  @UiThread
  public RvToBeSigendAdapter$ViewHolder_ViewBinding(RvToBeSigendAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception when the id is not in this row or the view is
    // not of the given class. The quoted field name is used in that error, so a layout missing
    // ll_all stops binding at once.
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv_01'", TextView.class);
    target.tv_02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'tv_02'", TextView.class);
    target.tv_03 = Utils.findRequiredViewAsType(source, R.id.tv_03, "field 'tv_03'", TextView.class);
    target.ll_teachers = Utils.findRequiredViewAsType(source, R.id.ll_teachers, "field 'll_teachers'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RvToBeSigendAdapter.ViewHolder target = this.target;
    // target is nulled before the fields, so a second unbind() call hits this check and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAll = null;
    target.tv_title = null;
    target.tv_01 = null;
    target.tv_02 = null;
    target.tv_03 = null;
    target.ll_teachers = null;
  }
}
