/*
 * Binds the activity's five view fields to views found by id under a root view, and clears those
 * fields again on unbind. The one-argument constructor uses the window's decor view as root, so it
 * needs the content to be set already.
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

public class CardReplacementRecordActivity_ViewBinding implements Unbinder {
  private CardReplacementRecordActivity target;

  @UiThread
  public CardReplacementRecordActivity_ViewBinding(CardReplacementRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardReplacementRecordActivity_ViewBinding(CardReplacementRecordActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the id is absent or the
    // view has another type.
    target.imgTabBar = Utils.findRequiredViewAsType(source, R.id.img_tab_bar, "field 'imgTabBar'", ImageView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvCardReplacement = Utils.findRequiredViewAsType(source, R.id.rv_card_replacement, "field 'rvCardReplacement'", RecyclerView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardReplacementRecordActivity target = this.target;
    // Unbinding works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first so the binding no longer points at the activity once its
    // fields are cleared.
    this.target = null;

    target.imgTabBar = null;
    target.imgBack = null;
    target.swipeRefreshLayout = null;
    target.rvCardReplacement = null;
    target.tvNull = null;
  }
}
