/*
 * Binds the school RecyclerView and the cancel text of ExchangeSchoolDialog into its fields, and
 * routes cancel taps to onViewClicked. unbind reverses both the field assignments and the click
 * listener, and may run only once.
 */
package com.garlanix.tg.teacher.ui.attendance.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class ExchangeSchoolDialog_ViewBinding implements Unbinder {
  private ExchangeSchoolDialog target;

  private View tvCancelView;

  @UiThread
  public ExchangeSchoolDialog_ViewBinding(ExchangeSchoolDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeSchoolDialog_ViewBinding(final ExchangeSchoolDialog target, View source) {
    this.target = target;

    View view;
    target.rvTeacherPhone = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvTeacherPhone'", RecyclerView.class);
    // One lookup serves both the tvCancel field and the click handler. castView then checks that
    // the view is a TextView and throws IllegalStateException otherwise.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // The debouncing listener ignores taps that arrive before it re-enables itself, so rapid
    // repeats do not each reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeSchoolDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTeacherPhone = null;
    target.tvCancel = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
