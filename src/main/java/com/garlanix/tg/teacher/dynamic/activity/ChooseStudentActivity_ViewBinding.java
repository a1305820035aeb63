/*
 * Connects ChooseStudentActivity's view fields and click handling to its layout, then undoes it.
 * The constructor looks up each view by id under a root view and writes it into the activity's
 * fields. It also routes clicks on tv_confirm, iv_choose, iv_no_choose and tv_all to
 * onViewClicked. Those four views are kept here too, so unbind can remove their listeners after
 * nulling the activity fields.
 */
package com.garlanix.tg.teacher.dynamic.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class ChooseStudentActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and used as the marker that unbinding has already happened.
   */
  private ChooseStudentActivity target;

  /**
   * Held only so unbind can detach the click listener.
   */
  private View confirmView;

  private View chooseView;

  private View noChooseView;

  private View allView;

  @UiThread
  public ChooseStudentActivity_ViewBinding(ChooseStudentActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseStudentActivity_ViewBinding(final ChooseStudentActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.txtToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txt_toolbar_title, "field 'txtToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    // The debouncing listener filters rapid repeat clicks before it passes the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Left as a plain View, so no cast is needed.
    target.toolbarDivider = Utils.findRequiredView(source, R.id.toolbar_divider, "field 'toolbarDivider'");
    view = Utils.findRequiredView(source, R.id.iv_choose, "field 'ivChoose' and method 'onViewClicked'");
    target.ivChoose = Utils.castView(view, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
    chooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_no_choose, "field 'ivNoChoose' and method 'onViewClicked'");
    target.ivNoChoose = Utils.castView(view, R.id.iv_no_choose, "field 'ivNoChoose'", ImageView.class);
    noChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flImage = Utils.findRequiredViewAsType(source, R.id.fl_image, "field 'flImage'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ChooseStudentActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtToolbarTitle = null;
    target.tvConfirm = null;
    target.toolbar = null;
    target.toolbarDivider = null;
    target.ivChoose = null;
    target.ivNoChoose = null;
    target.flImage = null;
    target.tvAll = null;
    target.rvList = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    confirmView.setOnClickListener(null);
    confirmView = null;
    chooseView.setOnClickListener(null);
    chooseView = null;
    noChooseView.setOnClickListener(null);
    noChooseView = null;
    allView.setOnClickListener(null);
    allView = null;
  }
}
