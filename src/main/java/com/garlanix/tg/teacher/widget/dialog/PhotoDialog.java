/*
 * A full-width dialog anchored at the bottom centre that offers camera, photo album and cancel.
 * ButterKnife binds the three views and sends all their clicks to onViewClicked. onViewClicked
 * calls the matching OnClicks method when one is set, then dismisses the dialog in every case.
 */
package com.garlanix.tg.teacher.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.utils.PixelsTools;
import com.garlanix.tg.teacher.widget.MyCustomDialog;

public class PhotoDialog extends BaseCustomDialog {

    @BindView(R.id.tv_camera)
    TextView tvCamera;
    @BindView(R.id.tv_photo_album)
    TextView tvPhotoAlbum;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    public PhotoDialog(Context context) {
        super(context);
    }

    @Override
    public int requestLayoutId() {
        return R.layout.photo_new_dialog;
    }

    @Override
    public MyCustomDialog.DialogGravity requestDialogGravity() {
        return MyCustomDialog.DialogGravity.CENTER_BOTTOM;
    }

    @Override
    public int requestDialogWidth() {
        return PixelsTools.getWidthPixels(context);
    }

    @Override
    public void initDialogView(View view) {
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.tv_camera, R.id.tv_photo_album, R.id.tv_cancel})
    public void onViewClicked(View view) {
        // The clicked view's id picks the branch; cancel only dismisses and calls no callback.
        switch (view.getId()) {
            case R.id.tv_camera:
                // With no OnClicks set, choosing camera or album just closes the dialog.
                if (onClick != null) {
                    onClick.camera();
                }
                dismiss();
                break;
            case R.id.tv_photo_album:
                if (onClick != null) {
                    onClick.photoAlbum();
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    public void setOnClick(OnClicks onClick) {
        this.onClick = onClick;
    }

    /**
     * Public, and also set through setOnClick; it may stay null.
     */
    public OnClicks onClick;

    public interface OnClicks {
        void camera();

        void photoAlbum();
    }
}
