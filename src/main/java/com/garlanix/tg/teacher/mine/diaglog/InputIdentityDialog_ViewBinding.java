/*
 * Connects InputIdentityDialog's annotated fields and click handler to views in the dialog's
 * window, and clears them again in unbind. The constructor looks up each view by id, failing if
 * one is missing, and assigns the fields. It gives three views a debouncing click listener that
 * forwards to onViewClicked. Those views are kept so unbind can remove the listeners. unbind may
 * run once; a second call throws.
 */
package com.garlanix.tg.teacher.mine.diaglog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class InputIdentityDialog_ViewBinding implements Unbinder {
  private InputIdentityDialog target;

  private View viewTvConfirm;

  private View viewEditText;

  private View viewIvClose;

  @UiThread
  public InputIdentityDialog_ViewBinding(InputIdentityDialog target) {
    // Uses the window's decor view as the root for lookups, so it must run after setContentView,
    // as ButterKnife.bind in onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputIdentityDialog_ViewBinding(final InputIdentityDialog target, View source) {
    this.target = target;

    View view;
    // tvMsg is bound as a field only and gets no click listener.
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one quick double tap on confirm does
    // not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_teacher_identity, "field 'editText' and method 'onViewClicked'");
    target.editText = Utils.castView(view, R.id.et_teacher_identity, "field 'editText'", AppCompatEditText.class);
    viewEditText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_close has no field in the dialog; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewIvClose = view;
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
    InputIdentityDialog target = this.target;
    // target is cleared right after this check, so any later call hits it and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsg = null;
    target.tvConfirm = null;
    target.editText = null;

    // Removing the listeners drops the views' references back to the dialog through the anonymous
    // listeners.
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewEditText.setOnClickListener(null);
    viewEditText = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
