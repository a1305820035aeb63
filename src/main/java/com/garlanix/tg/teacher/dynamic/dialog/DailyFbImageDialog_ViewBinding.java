/*
 * Connects a DailyFbImageDialog's count label, close icon and image grid to views found by id
 * under a given root, failing if any is absent or of the wrong type. The close icon's click goes
 * through a debouncing listener to onViewClicked, and unbind undoes all of this.
 */
package com.garlanix.tg.teacher.dynamic.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class DailyFbImageDialog_ViewBinding implements Unbinder {
  private DailyFbImageDialog target;

  private View ivCloseView;

  @UiThread
  public DailyFbImageDialog_ViewBinding(DailyFbImageDialog target) {
    // Uses the dialog window's decor view as the root when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyFbImageDialog_ViewBinding(final DailyFbImageDialog target, View source) {
    this.target = target;

    View view;
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyFbImageDialog target = this.target;
    // The target reference is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.ivClose = null;
    target.rvImage = null;

    // Detaches the click callback so the icon stops calling into the dialog.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
