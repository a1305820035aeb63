/*
 * Connects an AlarmWorkOrderFragment to its layout. The constructor fills five view fields from
 * source and sends clicks on tv_null_check_time to target.onViewClicked. unbind clears those
 * fields, removes the listener and refuses a second call.
 */
package com.garlanix.tg.teacher.task.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AlarmWorkOrderFragment_ViewBinding implements Unbinder {
  private AlarmWorkOrderFragment target;

  /**
   * The tv_null_check_time view is kept here rather than on the fragment, so unbind can detach its
   * click listener.
   */
  private View view7f090638;

  @UiThread
  public AlarmWorkOrderFragment_ViewBinding(final AlarmWorkOrderFragment target, View source) {
    this.target = target;

    View view;
    target.rvAlarmWorkOrder = Utils.findRequiredViewAsType(source, R.id.rv_alarm_work_order, "field 'rvAlarmWorkOrder'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
    target.nullTime = Utils.findRequiredViewAsType(source, R.id.null_time, "field 'nullTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_null_check_time, "method 'onViewClicked'");
    view7f090638 = view;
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
    AlarmWorkOrderFragment target = this.target;
    // A second unbind finds target null and throws, because the field is cleared before any view
    // is released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAlarmWorkOrder = null;
    target.refreshLayout = null;
    target.tvNoData = null;
    target.llNull = null;
    target.nullTime = null;

    view7f090638.setOnClickListener(null);
    view7f090638 = null;
  }
}
