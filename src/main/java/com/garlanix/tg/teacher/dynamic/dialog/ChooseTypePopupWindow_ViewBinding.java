/*
 * Binds ChooseTypePopupWindow to a view tree. Each annotated field receives the matching view, and
 * the camera, photo album, text, cancel and dismiss views get click listeners. Those listeners
 * call the popup's onViewClicked with the clicked view, and its ID selects the action. The five
 * view fields exist only so unbind can remove those listeners, and the target field marks whether
 * binding is still active.
 */
package com.garlanix.tg.teacher.dynamic.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class ChooseTypePopupWindow_ViewBinding implements Unbinder {
    private ChooseTypePopupWindow target;

    private View view2131363517;
    private View view2131363764;
    private View view2131363849;
    private View view2131363518;
    private View view2131364021;

    /**
     * Runs on the UI thread. Lookups follow the order of the field declarations, so a missing or
     * wrongly typed view makes the constructor throw before the later fields are set.
     */
    @UiThread
    public ChooseTypePopupWindow_ViewBinding(final ChooseTypePopupWindow target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_camera, "field 'tvCamera' and method 'onViewClicked'");
        // castView checks that the found view is a TextView, because the popup calls setText on
        // tvCamera and tvPhotoAlbum.
        target.tvCamera = Utils.castView(view, R.id.tv_camera, "field 'tvCamera'", TextView.class);
        view2131363517 = view;
        // Each listener passes the clicked view p0 on, so one handler serves all five views by
        // switching on its ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_photo_album, "field 'tvPhotoAlbum' and method 'onViewClicked'");
        target.tvPhotoAlbum = Utils.castView(view, R.id.tv_photo_album, "field 'tvPhotoAlbum'", TextView.class);
        view2131363764 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_str, "field 'tvStr' and method 'onViewClicked'");
        target.tvStr = Utils.castView(view, R.id.tv_str, "field 'tvStr'", TextView.class);
        view2131363849 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        view2131363518 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
        view = Utils.findRequiredView(source, R.id.view_dismiss, "field 'viewDismiss' and method 'onViewClicked'");
        // viewDismiss is a plain View, so it needs no cast.
        target.viewDismiss = view;
        view2131364021 = view;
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
        ChooseTypePopupWindow target = this.target;
        // Guards against a double unbind: target is cleared first, so any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the popup's fields drops its references to the layout views; calling setFenFa or
        // setPublich after this throws NullPointerException.
        target.tvCamera = null;
        target.tvPhotoAlbum = null;
        target.tvStr = null;
        target.tvCancel = null;
        target.viewBg = null;
        target.viewDismiss = null;

        view2131363517.setOnClickListener(null);
        view2131363517 = null;
        view2131363764.setOnClickListener(null);
        view2131363764 = null;
        view2131363849.setOnClickListener(null);
        view2131363849 = null;
        view2131363518.setOnClickListener(null);
        view2131363518 = null;
        view2131364021.setOnClickListener(null);
        view2131364021 = null;
    }
}
