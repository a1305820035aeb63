/*
 * Attaches a SubordinateTaskFragment to the views of its root. The constructor assigns the
 * calendar view and layout, the current-time text, the task RecyclerView, the empty panel and the
 * scroll view, and routes clicks on img_left and img_right to target.onViewClicked. unbind undoes
 * all of that and must not be called more than once.
 */
package com.garlanix.tg.teacher.task.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.garlanix.tg.teacher.R;

public class SubordinateTaskFragment_ViewBinding implements Unbinder {
  private SubordinateTaskFragment target;

  /**
   * The img_left view is held only so unbind can take its listener off; view7f0903ec does the same
   * for img_right.
   */
  private View view7f0903eb;

  private View view7f0903ec;

  /**
   * Fails fast: a missing id, or a view of another class, makes the Butter Knife lookup throw
   * IllegalStateException, with a message that names the field or method being bound.
   */
  @UiThread
  public SubordinateTaskFragment_ViewBinding(final SubordinateTaskFragment target, View source) {
    this.target = target;

    View view;
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.tvCurTime = Utils.findRequiredViewAsType(source, R.id.tv_cur_time, "field 'tvCurTime'", TextView.class);
    target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'mCalendarLayout'", CalendarLayout.class);
    target.rvTask = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'rvTask'", RecyclerView.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.img_left, "method 'onViewClicked'");
    view7f0903eb = view;
    // A repeat click arriving before the main thread re-enables clicking is dropped by the
    // debouncing listener, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_right, "method 'onViewClicked'");
    view7f0903ec = view;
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
    SubordinateTaskFragment target = this.target;
    // Because target is cleared before the views are released, calling unbind again throws instead
    // of touching the fragment twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCalendarView = null;
    target.tvCurTime = null;
    target.mCalendarLayout = null;
    target.rvTask = null;
    target.llNull = null;
    target.nestedScrollView = null;

    view7f0903eb.setOnClickListener(null);
    view7f0903eb = null;
    view7f0903ec.setOnClickListener(null);
    view7f0903ec = null;
  }
}
