/*
 * Wires PublicDynamicActivity's annotated view fields and click handlers to views found under a
 * root view, and undoes that wiring in unbind. The one-argument constructor uses the activity's
 * decor view as the root. Both the publish view and the student row send taps to onViewClicked
 * through debouncing listeners. The two views are kept so their listeners can be removed on
 * unbind.
 */
package com.garlanix.tg.teacher.ui.live.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class PublicDynamicActivity_ViewBinding implements Unbinder {
    private PublicDynamicActivity target;

    private View viewPublish;
    private View viewSchoolChild;

    @UiThread
    public PublicDynamicActivity_ViewBinding(PublicDynamicActivity target) {
        // For an activity, lookups start from the window's decor view, so every id in the content
        // layout can be found.
        this(target, target.getWindow()
            .getDecorView());
    }

    @UiThread
    public PublicDynamicActivity_ViewBinding(final PublicDynamicActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has another type; the
        // quoted label names the field in that error.
        target.tvChild =
            Utils.findRequiredViewAsType(source, R.id.tv_child, "field 'tvChild'", TextView.class);
        target.etContent =
            Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.ivHeadPortrait =
            Utils.findRequiredViewAsType(source, R.id.iv_head_portrait, "field 'ivHeadPortrait'", ImageView.class);
        target.tvTitle = 
            Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mToolbar = 
            Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        viewPublish =
            Utils.findRequiredView(source, R.id.tv_publish, "method 'onViewClicked'");
        // The debouncing listener filters rapid repeated taps, so one tap on publish does not send
        // the post twice.
        viewPublish.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewSchoolChild =
            Utils.findRequiredView(source, R.id.ll_school_child, "method 'onViewClicked'");
        viewSchoolChild.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PublicDynamicActivity target = this.target;
        // Unbinding is allowed only once; a second call finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvChild = null;
        target.etContent = null;
        target.ivHeadPortrait = null;
        target.tvTitle = null;
        target.mToolbar = null;

        // Removing the listeners drops the anonymous listeners that hold the activity reference.
        viewPublish.setOnClickListener(null);
        viewPublish = null;
        viewSchoolChild.setOnClickListener(null);
        viewSchoolChild = null;
    }
}
