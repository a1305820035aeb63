/*
 * Binds the fragment's views and click handler. The constructor looks up each required view in the
 * inflated layout, assigns the fields, and routes clicks on four views through
 * DebouncingOnClickListener to onViewClicked. It keeps the clicked views so unbind() can null the
 * fragment's fields and detach every listener.
 */
package com.garlanix.tg.teacher.ui.videoSelect.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class VideoSelectFragment_ViewBinding implements Unbinder {
  private VideoSelectFragment target;

  private View sendClickView;

  private View albumClickView;

  private View backClickView;

  private View previewClickView;

  @UiThread
  public VideoSelectFragment_ViewBinding(final VideoSelectFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, so
    // the layout and these ids must stay in step.
    view = Utils.findRequiredView(source, R.id.title_bar_common_right_text, "field 'mSend' and method 'onViewClicked'");
    target.mSend = Utils.castView(view, R.id.title_bar_common_right_text, "field 'mSend'", TextView.class);
    sendClickView = view;
    // The debouncing listener drops a rapid repeat click before it reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_common_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_video_album, "field 'mVideoAlbum' and method 'onViewClicked'");
    target.mVideoAlbum = Utils.castView(view, R.id.select_video_album, "field 'mVideoAlbum'", TextView.class);
    albumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back and preview have no field; only the view is kept so its listener can be removed in
    // unbind.
    view = Utils.findRequiredView(source, R.id.title_bar_common_back, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.preview, "method 'onViewClicked'");
    previewClickView = view;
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
    VideoSelectFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSend = null;
    target.mRecyclerView = null;
    target.mTitle = null;
    target.mVideoAlbum = null;

    // Removing each listener drops its reference to the fragment.
    sendClickView.setOnClickListener(null);
    sendClickView = null;
    albumClickView.setOnClickListener(null);
    albumClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    previewClickView.setOnClickListener(null);
    previewClickView = null;
  }
}
