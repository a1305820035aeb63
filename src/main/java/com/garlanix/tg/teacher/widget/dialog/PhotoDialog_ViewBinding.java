/*
 * Binds PhotoDialog's camera, photo album and cancel views. Each is looked up under source, cast
 * to TextView and stored in the dialog. Each also gets a debouncing listener that passes the
 * clicked view to onViewClicked, which then tells the three apart by id. The binding keeps its own
 * references to the views, so unbind can detach the listeners after clearing the dialog's fields.
 * unbind may run only once.
 */
package com.garlanix.tg.teacher.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.tg.teacher.R;

public class PhotoDialog_ViewBinding implements Unbinder {
    private PhotoDialog target;

    private View tvCameraView;
    private View tvPhotoAlbumView;
    private View tvCancelView;

    @UiThread
    public PhotoDialog_ViewBinding(final PhotoDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source; its message names both the
        // field and the method that need the view.
        view = Utils.findRequiredView(source, R.id.tv_camera, "field 'tvCamera' and method 'onViewClicked'");
        // castView throws if the view found is not a TextView, so a wrong widget type in the
        // layout fails at bind time.
        target.tvCamera = Utils.castView(view, R.id.tv_camera, "field 'tvCamera'", TextView.class);
        tvCameraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the view that was clicked, which is what lets the single onViewClicked
                // switch on its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_photo_album, "field 'tvPhotoAlbum' and method 'onViewClicked'");
        target.tvPhotoAlbum = Utils.castView(view, R.id.tv_photo_album, "field 'tvPhotoAlbum'", TextView.class);
        tvPhotoAlbumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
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
        PhotoDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind hit the exception above.
        this.target = null;

        target.tvCamera = null;
        target.tvPhotoAlbum = null;
        target.tvCancel = null;

        // Removing each listener drops the anonymous listener's reference to the dialog, so the
        // views no longer keep the dialog reachable.
        tvCameraView.setOnClickListener(null);
        tvCameraView = null;
        tvPhotoAlbumView.setOnClickListener(null);
        tvPhotoAlbumView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
