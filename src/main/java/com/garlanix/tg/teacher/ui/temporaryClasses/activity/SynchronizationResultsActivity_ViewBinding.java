/*
 * Binds the views of a SynchronizationResultsActivity layout into the activity's fields and sends
 * clicks on two images to its onViewClicked handler; unbind undoes all of it. The one-argument
 * constructor searches under the window's decor view, so it must run after the activity's content
 * view is set. The two-argument form accepts any root view. Each lookup throws if the id is
 * missing or the view has the wrong class, so layout and fields must match.
 */
package com.garlanix.tg.teacher.ui.temporaryClasses.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class SynchronizationResultsActivity_ViewBinding implements Unbinder {
  private SynchronizationResultsActivity target;

  /**
   * Kept so unbind can detach the click listener from this view.
   */
  private View viewImgKefu;

  private View viewImgBack;

  @UiThread
  public SynchronizationResultsActivity_ViewBinding(SynchronizationResultsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SynchronizationResultsActivity_ViewBinding(final SynchronizationResultsActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvSynchronization = Utils.findRequiredViewAsType(source, R.id.rv_synchronization, "field 'rvSynchronization'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.imgTabBar = Utils.findRequiredViewAsType(source, R.id.img_tab_bar, "field 'imgTabBar'", ImageView.class);
    target.tvTitleSchool = Utils.findRequiredViewAsType(source, R.id.tv_title_school, "field 'tvTitleSchool'", TextView.class);
    // Both images share one handler, so onViewClicked receives the clicked view and must tell the
    // two apart itself.
    view = Utils.findRequiredView(source, R.id.img_kefu, "method 'onViewClicked'");
    viewImgKefu = view;
    // After a click, the debouncing listener drops further clicks until a re-enable step posted by
    // the first one runs, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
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
    SynchronizationResultsActivity target = this.target;
    // A null target means unbind already ran; a second call throws instead of passing silently.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rvSynchronization = null;
    target.swipeRefreshLayout = null;
    target.imgTabBar = null;
    target.tvTitleSchool = null;

    // Clearing the listeners drops the anonymous classes' references to the activity.
    viewImgKefu.setOnClickListener(null);
    viewImgKefu = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
