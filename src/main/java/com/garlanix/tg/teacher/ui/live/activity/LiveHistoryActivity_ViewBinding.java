/*
 * ButterKnife binding for LiveHistoryActivity. The constructor finds seven views by id and assigns
 * them, type-checked, to the activity's fields. The four clickable ones (right title, cancel,
 * delete, go-live) are routed to the same OnClick method through debouncing listeners, which tell
 * them apart by view id. unbind nulls the fields and detaches the four listeners, and it may be
 * called only once.
 */
package com.garlanix.tg.teacher.ui.live.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class LiveHistoryActivity_ViewBinding implements Unbinder {
  private LiveHistoryActivity target;

  /**
   * The four clickable views are kept here so unbind can detach their listeners after the
   * activity's fields are cleared.
   */
  private View rightTitleView;

  private View cancelView;

  private View deleteView;

  private View goLiveView;

  @UiThread
  public LiveHistoryActivity_ViewBinding(LiveHistoryActivity target) {
    // Searches the window decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveHistoryActivity_ViewBinding(final LiveHistoryActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing, and castView throws if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle' and method 'OnClick'");
    target.tvRightTitle = Utils.castView(view, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    rightTitleView = view;
    // Clicks in quick succession are dropped before OnClick sees them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These three views only get fields and no click handling.
    target.txtToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txt_toolbar_title, "field 'txtToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'OnClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'OnClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_live, "field 'btnGoLive' and method 'OnClick'");
    target.btnGoLive = Utils.castView(view, R.id.btn_go_live, "field 'btnGoLive'", TextView.class);
    goLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveHistoryActivity target = this.target;
    // A second call fails here instead of dereferencing the null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRightTitle = null;
    target.txtToolbarTitle = null;
    target.toolbar = null;
    target.llEdit = null;
    target.tvCancel = null;
    target.tvDelete = null;
    target.btnGoLive = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the activity.
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    goLiveView.setOnClickListener(null);
    goLiveView = null;
  }
}
