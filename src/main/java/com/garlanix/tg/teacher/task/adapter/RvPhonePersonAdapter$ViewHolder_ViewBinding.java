/*
 * Connects the two view fields of RvPhonePersonAdapter.ViewHolder to the rel_phone and tv_phone
 * views of an inflated row when ButterKnife.bind runs, and unbind clears them again.
 */
package com.garlanix.tg.teacher.task.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class RvPhonePersonAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RvPhonePersonAdapter.ViewHolder target;

  @UiThread
  public RvPhonePersonAdapter$ViewHolder_ViewBinding(RvPhonePersonAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.relPhone = Utils.findRequiredViewAsType(source, R.id.rel_phone, "field 'relPhone'", RelativeLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RvPhonePersonAdapter.ViewHolder target = this.target;
    // A second unbind call throws here because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relPhone = null;
    target.tvPhone = null;
  }
}
