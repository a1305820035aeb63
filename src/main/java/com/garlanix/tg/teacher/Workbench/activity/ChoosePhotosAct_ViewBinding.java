/*
 * Connects a ChoosePhotosAct to its layout with Butter Knife. The constructor finds each required
 * view by id under the source view, casts it, and stores it in the matching activity field. The
 * back and confirm views also get debounced click listeners that forward to the activity's
 * onClick. unbind reverses this by clearing the fields and detaching the two listeners. Since
 * unbind also drops the target reference, a second call throws.
 */
package com.garlanix.tg.teacher.Workbench.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.widget.MyRecyclerView;

public class ChoosePhotosAct_ViewBinding implements Unbinder {
  private ChoosePhotosAct target;

  /**
   * The back view is held here as well as in the activity field, because unbind nulls the activity
   * field before it detaches this view's listener.
   */
  private View imgBackView;

  private View tvConfirmView;

  @UiThread
  public ChoosePhotosAct_ViewBinding(ChoosePhotosAct target) {
    // Uses the window's decor view as the search root, so every id in the window can be found.
    // This must run after the content view is set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoosePhotosAct_ViewBinding(final ChoosePhotosAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source. The description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener ignores a second click until the main thread re-enables clicks, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one step, and no reference is kept for
    // unbind.
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'myRecyclerView'", MyRecyclerView.class);
    target.llPosition = Utils.findRequiredViewAsType(source, R.id.ll_position, "field 'llPosition'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvPageEmptyMsg = Utils.findRequiredViewAsType(source, R.id.tv_page_empty_msg, "field 'tvPageEmptyMsg'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvTitleTop = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tvTitleTop'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePhotosAct target = this.target;
    // The target is cleared on the first unbind, so a second call fails here instead of touching
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvConfirm = null;
    target.myRecyclerView = null;
    target.llPosition = null;
    target.tvTitle = null;
    target.imgTop = null;
    target.tvClassName = null;
    target.llOther = null;
    target.ivEmpty = null;
    target.tvPageEmptyMsg = null;
    target.swipeRefreshLayout = null;
    target.tvTitleTop = null;

    // The listeners go last, using the saved view references, because the activity fields are
    // already null at this point.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
