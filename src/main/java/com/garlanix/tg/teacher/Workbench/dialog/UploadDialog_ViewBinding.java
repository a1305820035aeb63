/*
 * Connects an UploadDialog to its layout: the constructor looks up each required view by id,
 * stores it in the dialog's fields and attaches debouncing click listeners that call onViewClicked
 * for the retry text and the close icon. unbind reverses this by clearing fields and listeners,
 * and a second unbind throws.
 */
package com.garlanix.tg.teacher.Workbench.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class UploadDialog_ViewBinding implements Unbinder {
  private UploadDialog target;

  private View view7f0a07e4;

  private View view7f0a0302;

  @UiThread
  public UploadDialog_ViewBinding(UploadDialog target) {
    // With no root given, views are searched from the dialog window's decor view, so the dialog's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadDialog_ViewBinding(final UploadDialog target, View source) {
    this.target = target;

    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    // The retry view is both a field and a click source, so one lookup serves both and is kept for
    // unbind.
    View view = Utils.findRequiredView(source, R.id.tv_reupload, "field 'tvReupload' and method 'onViewClicked'");
    target.tvReupload = Utils.castView(view, R.id.tv_reupload, "field 'tvReupload'", TextView.class);
    view7f0a07e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view7f0a0302 = view;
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
    UploadDialog target = this.target;
    // Clearing target first makes unbind one-shot; a repeat call fails this null check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogTitle = null;
    target.tvHint = null;
    target.tvReupload = null;
    target.progressBar = null;
    target.tvProgress = null;

    view7f0a07e4.setOnClickListener(null);
    view7f0a07e4 = null;
    view7f0a0302.setOnClickListener(null);
    view7f0a0302 = null;
  }
}
