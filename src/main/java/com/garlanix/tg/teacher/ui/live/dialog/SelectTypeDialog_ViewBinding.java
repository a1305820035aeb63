/*
 * A generated ButterKnife binder for SelectTypeDialog. It finds the two choice views and the
 * cancel view in the dialog's decor view and sends each of their clicks to onViewClicked through a
 * debouncing listener. It keeps all three views so that unbind can remove the listeners and drop
 * the references.
 */
package com.garlanix.tg.teacher.ui.live.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class SelectTypeDialog_ViewBinding implements Unbinder {
  private SelectTypeDialog target;

  private View cameraView;

  private View photoAlbumView;

  private View cancelView;

  @UiThread
  public SelectTypeDialog_ViewBinding(SelectTypeDialog target) {
    // The window and decor view must already exist, which holds once onCreate has set the content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTypeDialog_ViewBinding(final SelectTypeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description when the id is not found in the inflated
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_camera, "method 'onViewClicked'");
    cameraView = view;
    // Debouncing discards a repeated tap made before the previous one has been handled, so a
    // double tap cannot fire two dismiss-and-notify runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_photo_album, "method 'onViewClicked'");
    photoAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    cancelView = view;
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
    // A second unbind throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed and its view reference dropped, so the views no longer point back
    // to the dialog.
    cameraView.setOnClickListener(null);
    cameraView = null;
    photoAlbumView.setOnClickListener(null);
    photoAlbumView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
