/*
 * Connects and disconnects the four view fields of an RvIntegralShopAdapter.ViewHolder. The
 * constructor looks up each field's view by id in the source view and casts it. unbind later nulls
 * the same fields so the holder stops referencing them.
 */
package com.garlanix.tg.teacher.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class RvIntegralShopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RvIntegralShopAdapter.ViewHolder target;

  @UiThread
  public RvIntegralShopAdapter$ViewHolder_ViewBinding(RvIntegralShopAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the id is missing from the
    // layout or has a different view type.
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.imgContent = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'imgContent'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RvIntegralShopAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAll = null;
    target.imgContent = null;
    target.tvMoney = null;
    target.tvTitle = null;
  }
}
