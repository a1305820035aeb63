/*
 * Binds the six views that ProcessingWorkOrderActivity marks with BindView and forwards clicks on
 * the back image and the confirm text to its onViewClicked, matching the activity's OnClick list.
 * The two click sources are held privately so unbind can detach their listeners after nulling the
 * fields, and a second unbind throws.
 */
package com.garlanix.tg.teacher.task.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class ProcessingWorkOrderActivity_ViewBinding implements Unbinder {
    private ProcessingWorkOrderActivity target;

    private View view3005;
    private View view3004;

    @UiThread
    public ProcessingWorkOrderActivity_ViewBinding(ProcessingWorkOrderActivity target) {
        // The decor view is the root for every id lookup, so the content layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProcessingWorkOrderActivity_ViewBinding(final ProcessingWorkOrderActivity target, View source) {
        this.target = target;

        // Looked up once and cast for imgBack; a missing id or a view that is not an ImageView
        // throws here.
        View view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        view3005 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        view3004 = view;
        // This debounced listener is how tv_confirm reaches the activity's empty-text check and
        // dialog, so without it nothing can be submitted.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
        target.tvContentCount = Utils.findRequiredViewAsType(source, R.id.tv_content_count, "field 'tvContentCount'", TextView.class);
        target.imgTabBar = Utils.findRequiredViewAsType(source, R.id.img_tab_bar, "field 'imgTabBar'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProcessingWorkOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.tvTitle = null;
        target.tvConfirm = null;
        target.editContent = null;
        target.tvContentCount = null;
        target.imgTabBar = null;

        // Each listener holds the activity, so the listeners are cleared and the stored views
        // dropped.
        view3005.setOnClickListener(null);
        view3005 = null;
        view3004.setOnClickListener(null);
        view3004 = null;
    }
}
