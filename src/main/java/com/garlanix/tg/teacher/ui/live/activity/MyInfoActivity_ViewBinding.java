/*
 * Connects MyInfoActivity's view fields to views looked up by id under a root view, and sends
 * clicks on three of those views (the right title, the authentication info row and the head row)
 * to the activity's OnClick. Each listener is a DebouncingOnClickListener, so the activity gets
 * clicks through its doClick. The three clickable views are also kept here so unbind can detach
 * their listeners. After construction, unbind may be called only once, because it clears target
 * and a second call throws.
 */
package com.garlanix.tg.teacher.ui.live.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class MyInfoActivity_ViewBinding implements Unbinder {
    private MyInfoActivity target;

    /**
     * These hold the clickable views only so unbind can remove their listeners; rl_head has no
     * field on the activity, so rlHeadView is its only reference.
     */
    private View rightTitleView;
    private View rlAuthenticationInfoView;
    private View rlHeadView;

    @UiThread
    public MyInfoActivity_ViewBinding(MyInfoActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set;
        // otherwise the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyInfoActivity_ViewBinding(final MyInfoActivity target, View view) {
        this.target = target;

        // The description string is used in the exception message if the id is missing from the
        // layout.
        View view1 = Utils.findRequiredView(view, R.id.tv_right_title, "field 'txtRightTitle' and method 'OnClick'");
        // castView checks that the found view is a TextView and throws with the field name on a
        // mismatch.
        target.txtRightTitle = Utils.castView(view1, R.id.tv_right_title, "field 'txtRightTitle'", TextView.class);
        rightTitleView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.txtToolbarTitle = Utils.findRequiredViewAsType(view, R.id.txt_toolbar_title, "field 'txtToolbarTitle'", TextView.class);
        target.divider = Utils.findRequiredView(view, R.id.toolbar_divider, "field 'divider'");
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View view2 = Utils.findRequiredView(view, R.id.rl_authentication_info, "field 'rlAuthenticationInfo' and method 'OnClick'");
        target.rlAuthenticationInfo = Utils.castView(view2, R.id.rl_authentication_info, "field 'rlAuthenticationInfo'", RelativeLayout.class);
        rlAuthenticationInfoView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.ivLogo = Utils.findRequiredViewAsType(view, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.edTeacherName = Utils.findRequiredViewAsType(view, R.id.ed_teacher_name, "field 'edTeacherName'", EditText.class);
        target.edPhone = Utils.findRequiredViewAsType(view, R.id.ed_phone, "field 'edPhone'", EditText.class);
        target.mLlWeixinEmpower = Utils.findRequiredViewAsType(view, R.id.ll_weixin_empower, "field 'mLlWeixinEmpower'", LinearLayout.class);
        target.mTvWeixinBindStatus = Utils.findRequiredViewAsType(view, R.id.tv_weixin_bind_status, "field 'mTvWeixinBindStatus'", TextView.class);
        // Bound only for its click, so nothing is stored on the activity.
        View view3 = Utils.findRequiredView(view, R.id.rl_head, "method 'OnClick'");
        rlHeadView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MyInfoActivity target = this.target;
        // A null target means unbind already ran, so a repeated call fails instead of silently
        // doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.txtRightTitle = null;
        target.txtToolbarTitle = null;
        target.divider = null;
        target.toolbar = null;
        target.rlAuthenticationInfo = null;
        target.ivLogo = null;
        target.edTeacherName = null;
        target.edPhone = null;
        target.mLlWeixinEmpower = null;
        target.mTvWeixinBindStatus = null;

        // Removing the listeners matters because each anonymous listener captures target, which
        // would keep the activity reachable from these views.
        rightTitleView.setOnClickListener(null);
        rightTitleView = null;
        rlAuthenticationInfoView.setOnClickListener(null);
        rlAuthenticationInfoView = null;
        rlHeadView.setOnClickListener(null);
        rlHeadView = null;
    }
}
