/*
 * Connects CircleDetailFragment's view fields and handlers to its layout. The constructor looks up
 * each required view in source and stores it in the target's fields. It also attaches a touch
 * listener to the scroll container and a debounced click listener to the delete view. It keeps the
 * target and those two views so that unbind can clear every field and detach both listeners. A
 * second unbind throws.
 */
package com.garlanix.tg.teacher.dynamic.fragment;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.dynamic.widget.keyboard.RichKeyboard;

public class CircleDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private CircleDetailFragment target;

  /**
   * Kept only so unbind can remove the touch listener set on it.
   */
  private View trendsDetailContainerView;

  private View tvDeleteView;

  @UiThread
  @SuppressLint("ClickableViewAccessibility")
  public CircleDetailFragment_ViewBinding(final CircleDetailFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.toolbarDivider = Utils.findRequiredView(source, R.id.toolbar_divider, "field 'toolbarDivider'");
    target.mRichKeyboard = Utils.findRequiredViewAsType(source, R.id.rich_keyboard, "field 'mRichKeyboard'", RichKeyboard.class);
    target.mTrendsContainer = Utils.findRequiredViewAsType(source, R.id.ll_trends_container, "field 'mTrendsContainer'", LinearLayout.class);
    // One lookup serves both the field and the touch handler; castView then checks that the same
    // view is a NestedScrollView.
    view = Utils.findRequiredView(source, R.id.trends_detail_container, "field 'mNestedScrollView' and method 'onViewClicked'");
    target.mNestedScrollView = Utils.castView(view, R.id.trends_detail_container, "field 'mNestedScrollView'", NestedScrollView.class);
    trendsDetailContainerView = view;
    // Every touch event on the container goes to the no-argument onViewClicked, and its boolean
    // decides whether the touch is consumed. If it returns true, the container's own touch
    // handling, scrolling included, does not run.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onViewClicked();
      }
    });
    target.ivLink = Utils.findRequiredViewAsType(source, R.id.btn_link, "field 'ivLink'", ImageView.class);
    target.tvDynamicsTitle = Utils.findRequiredViewAsType(source, R.id.tv_dynamics_title, "field 'tvDynamicsTitle'", TextView.class);
    target.llDynamicsTitle = Utils.findRequiredViewAsType(source, R.id.ll_dynamics_title, "field 'llDynamicsTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    tvDeleteView = view;
    // The debouncing listener drops clicks that come too soon after a previous one before it calls
    // onViewClicked(View).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleDetailFragment target = this.target;
    // Clearing this.target first makes unbind single-use, because a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.toolbarDivider = null;
    target.mRichKeyboard = null;
    target.mTrendsContainer = null;
    target.mNestedScrollView = null;
    target.ivLink = null;
    target.tvDynamicsTitle = null;
    target.llDynamicsTitle = null;

    // The anonymous listeners hold the fragment, so they are removed here or the views would keep
    // it reachable.
    trendsDetailContainerView.setOnTouchListener(null);
    trendsDetailContainerView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
