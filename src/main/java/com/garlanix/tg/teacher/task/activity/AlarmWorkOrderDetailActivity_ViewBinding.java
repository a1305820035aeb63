/*
 * Binds the views of an alarm work order detail screen into fields of an
 * AlarmWorkOrderDetailActivity and routes clicks on seven views to that activity's single
 * onViewClicked method. The constructor looks up each id under a root view, casts the view to the
 * field's type and stores it. For each clickable view it also keeps the view in a private field so
 * that unbind can later detach its listener. unbind clears every field and listener it set, and it
 * may run only once per binding.
 */
package com.garlanix.tg.teacher.task.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class AlarmWorkOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from construction until unbind; a null value here marks the binding as
     * already cleared.
     */
    private AlarmWorkOrderDetailActivity target;

    /**
     * These views are kept only so unbind can remove their listeners; three of them (back, task
     * detail, phone) have no matching field in the activity.
     */
    private View view3001;
    private View view3000;
    private View view2999;
    private View view2998;
    private View view2996;
    private View view3002;
    private View view3003;

    @UiThread
    public AlarmWorkOrderDetailActivity_ViewBinding(AlarmWorkOrderDetailActivity target) {
        // Uses the window's decor view as the root, so an id anywhere in the activity's window can
        // be found; the layout must already be set, or the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AlarmWorkOrderDetailActivity_ViewBinding(final AlarmWorkOrderDetailActivity target, View source) {
        this.target = target;

        // Reused for each clickable lookup: the view is found first, then cast for its field,
        // stored for unbind and given its listener.
        View view;
        // Each lookup throws if the id is missing from the source tree or the view is not of the
        // stated class; the quoted text names the field in that error.
        target.imgTabBar = Utils.findRequiredViewAsType(source, R.id.img_tab_bar, "field 'imgTabBar'", ImageView.class);
        target.rvAlarmWorkOrderDetail = Utils.findRequiredViewAsType(source, R.id.rv_alarm_work_order_detail, "field 'rvAlarmWorkOrderDetail'", RecyclerView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
        target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
        target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
        target.tvAssociatedTasks = Utils.findRequiredViewAsType(source, R.id.tv_associated_tasks, "field 'tvAssociatedTasks'", TextView.class);
        target.tvAlarmTime = Utils.findRequiredViewAsType(source, R.id.tv_alarm_time, "field 'tvAlarmTime'", TextView.class);
        target.imgLineOne = Utils.findRequiredViewAsType(source, R.id.img_line_one, "field 'imgLineOne'", ImageView.class);
        target.imgLineTwo = Utils.findRequiredViewAsType(source, R.id.img_line_two, "field 'imgLineTwo'", ImageView.class);
        target.imgCirOne = Utils.findRequiredViewAsType(source, R.id.img_cir_one, "field 'imgCirOne'", ImageView.class);
        target.imgCirTwo = Utils.findRequiredViewAsType(source, R.id.img_cir_two, "field 'imgCirTwo'", ImageView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        // This view is bound both as a field and as a click source, so the raw view is found once
        // and cast separately instead of being looked up twice.
        view = Utils.findRequiredView(source, R.id.ll_bottom_edit, "field 'llBottomEdit' and method 'onViewClicked'");
        target.llBottomEdit = Utils.castView(view, R.id.ll_bottom_edit, "field 'llBottomEdit'", LinearLayout.class);
        view2996 = view;
        // The debouncing listener drops a repeat click that arrives before the previous one is
        // handled, then forwards to onViewClicked, which must tell the sources apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_bottom_comment, "field 'llBottomComment' and method 'onViewClicked'");
        target.llBottomComment = Utils.castView(view, R.id.ll_bottom_comment, "field 'llBottomComment'", LinearLayout.class);
        view2998 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgBottomLine = Utils.findRequiredViewAsType(source, R.id.img_bottom_line, "field 'imgBottomLine'", ImageView.class);
        target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
        // The id rel_all goes into the field relLl; the names differ, so trace this view by its
        // id.
        target.relLl = Utils.findRequiredViewAsType(source, R.id.rel_all, "field 'relLl'", RelativeLayout.class);
        target.llBottomContent = Utils.findRequiredViewAsType(source, R.id.ll_bottom_content, "field 'llBottomContent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
        target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
        view2999 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
        target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
        view3000 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
        target.tvLineTwo = Utils.findRequiredViewAsType(source, R.id.tv_line_two, "field 'tvLineTwo'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvFinishType = Utils.findRequiredViewAsType(source, R.id.tv_finish_type, "field 'tvFinishType'", TextView.class);
        // Bound only for its click: the activity has no field for this view, so only the private
        // reference keeps it for unbind.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        view3001 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_task_detail, "method 'onViewClicked'");
        view3002 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_phone, "method 'onViewClicked'");
        view3003 = view;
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
        // Copying the target to a local and nulling the member before anything else makes a second
        // unbind throw instead of clearing twice.
        AlarmWorkOrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the views of the layout being torn
        // down.
        target.imgTabBar = null;
        target.rvAlarmWorkOrderDetail = null;
        target.tvType = null;
        target.tvOrderId = null;
        target.tvOrderName = null;
        target.tvSchoolName = null;
        target.tvAssociatedTasks = null;
        target.tvAlarmTime = null;
        target.imgLineOne = null;
        target.imgLineTwo = null;
        target.imgCirOne = null;
        target.imgCirTwo = null;
        target.llBottom = null;
        target.llBottomEdit = null;
        target.llBottomComment = null;
        target.imgBottomLine = null;
        target.editContent = null;
        target.relLl = null;
        target.llBottomContent = null;
        target.tvSend = null;
        target.tvClose = null;
        target.tvNull = null;
        target.tvLineTwo = null;
        target.tvTime = null;
        target.tvFinishType = null;

        // Each listener holds the activity as its target, so clearing the listeners and the stored
        // views stops these views from keeping the activity reachable.
        view2996.setOnClickListener(null);
        view2996 = null;
        view2998.setOnClickListener(null);
        view2998 = null;
        view2999.setOnClickListener(null);
        view2999 = null;
        view3000.setOnClickListener(null);
        view3000 = null;
        view3001.setOnClickListener(null);
        view3001 = null;
        view3002.setOnClickListener(null);
        view3002 = null;
        view3003.setOnClickListener(null);
        view3003 = null;
    }
}
