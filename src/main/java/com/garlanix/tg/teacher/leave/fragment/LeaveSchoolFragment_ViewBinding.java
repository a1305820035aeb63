/*
 * Finds the loading layout, the handle-leave text view and the empty-page views of a
 * LeaveSchoolFragment inside the given root view and stores them in the fragment's fields. The
 * handle-leave view also gets a debounced click listener that forwards to the fragment's
 * onViewClicked. That view is kept in viewTvHandleLeave so unbind can detach the listener after
 * clearing the fields.
 */
package com.garlanix.tg.teacher.leave.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.http.loading.LoadingLayout;

public class LeaveSchoolFragment_ViewBinding implements Unbinder {
  private LeaveSchoolFragment target;

  /**
   * Held only so unbind can remove the click listener from the same view.
   */
  private View viewTvHandleLeave;

  @UiThread
  public LeaveSchoolFragment_ViewBinding(final LeaveSchoolFragment target, View source) {
    this.target = target;

    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'mLoadingLayout'", LoadingLayout.class);
    // The handle-leave view is looked up once and used for both the field and the click listener;
    // a missing view or a view of the wrong type throws here.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_handle_leave, "field 'mTvHandleLeave' and method 'onViewClicked'");
    target.mTvHandleLeave = Utils.castView(view, R.id.tv_handle_leave, "field 'mTvHandleLeave'", TextView.class);
    viewTvHandleLeave = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlPageEmpty = Utils.findRequiredViewAsType(source, R.id.layout_page_empty, "field 'mLlPageEmpty'", LinearLayout.class);
    target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);
    target.mTvPageEmptyMsg = Utils.findRequiredViewAsType(source, R.id.tv_page_empty_msg, "field 'mTvPageEmptyMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveSchoolFragment target = this.target;
    // Calling unbind a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingLayout = null;
    target.mTvHandleLeave = null;
    target.mLlPageEmpty = null;
    target.mIvEmpty = null;
    target.mTvPageEmptyMsg = null;

    // Removing the listener stops the view from keeping the fragment reachable after unbind.
    viewTvHandleLeave.setOnClickListener(null);
    viewTvHandleLeave = null;
  }
}
