/*
 * Connects ChooseClassAct's view fields to the views in its layout and sends back-button clicks to
 * onViewClicked; unbind reverses this. The constructor looks up each id under the given root
 * through ButterKnife's required-view helpers, which need every view to be present with the named
 * type. The one-argument form uses the window's decor view as that root. The back button is kept
 * in its own field so that unbind can remove its click listener.
 */
package com.garlanix.tg.teacher.Workbench.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class ChooseClassAct_ViewBinding implements Unbinder {
  private ChooseClassAct target;

  private View view7f0a0284;

  @UiThread
  public ChooseClassAct_ViewBinding(ChooseClassAct target) {
    // Searches the whole window, so the layout must already be set on the activity before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseClassAct_ViewBinding(final ChooseClassAct target, View source) {
    this.target = target;

    View view;
    target.rvWorkbenchSearch = Utils.findRequiredViewAsType(source, R.id.rv_workbench_search, "field 'rvWorkbenchSearch'", RecyclerView.class);
    target.imgTabBar = Utils.findRequiredViewAsType(source, R.id.img_tab_bar, "field 'imgTabBar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Kept so that unbind can detach the listener from this exact view.
    view7f0a0284 = view;
    // DebouncingOnClickListener ignores clicks that follow another too closely before it forwards
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPositionTitle = Utils.findRequiredViewAsType(source, R.id.tv_position_title, "field 'tvPositionTitle'", TextView.class);
    target.tvPositionTime = Utils.findRequiredViewAsType(source, R.id.tv_position_time, "field 'tvPositionTime'", TextView.class);
    target.llPosition = Utils.findRequiredViewAsType(source, R.id.ll_position, "field 'llPosition'", LinearLayout.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvNoSearchData = Utils.findRequiredViewAsType(source, R.id.tv_no_search_data, "field 'tvNoSearchData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseClassAct target = this.target;
    // A second unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWorkbenchSearch = null;
    target.imgTabBar = null;
    target.imgBack = null;
    target.tvPositionTitle = null;
    target.tvPositionTime = null;
    target.llPosition = null;
    target.llNull = null;
    target.swipeRefreshLayout = null;
    target.tvNoSearchData = null;

    // Removing the listener drops the view's reference to the activity through the click callback.
    view7f0a0284.setOnClickListener(null);
    view7f0a0284 = null;
  }
}
