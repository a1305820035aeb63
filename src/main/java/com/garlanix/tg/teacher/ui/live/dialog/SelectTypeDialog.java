/*
 * A bottom-anchored dialog with two choice buttons and a cancel button. Each choice button
 * dismisses the dialog and then calls its own single-method listener. When the type given at
 * construction is "2", onCreate relabels the two choice buttons, and otherwise the layout's own
 * text is kept. The window is made transparent, full-width and pinned to the bottom, so the layout
 * is drawn like a bottom sheet.
 */
package com.garlanix.tg.teacher.ui.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.teacher.R;

/**
 * 发起直播，选择图片来源，拍照，相册,批量布置作业
 */
public class SelectTypeDialog extends Dialog {
    private OnPhotoClickListener photoClickListener;
    private OnCameraClickListener cameraClickListener;
    /**
     * This is set only by the String constructor and stays null in all other cases, so the
     * relabelling in onCreate is skipped.
     */
    private String type;
    private Context mContext;

    public SelectTypeDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The window settings must be applied before the content is shown. The null check only
        // guards this block, and the view lookups further down use window again.
        Window window = this.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // The animation style is applied to the window, so it runs when the dialog enters and
            // leaves the screen.
            window.setWindowAnimations(R.style.Animation_Bottom_Top);
            // Clearing the decor padding, together with MATCH_PARENT width, lets the layout reach
            // both screen edges.
            window.getDecorView().setPadding(0, 0, 0, 0);

            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
        }

        // Back presses close the dialog through cancel, which calls neither listener.
        setCancelable(true);

        setContentView(R.layout.dialog_select_type);


        // These lookups need the content view set on the line above, or they would return null.
        TextView tv_camera = window.findViewById(R.id.tv_camera);
        TextView tv_photo_album = window.findViewById(R.id.tv_photo_album);
        // Comparing the constant first means a null type does not throw and simply leaves the
        // default labels in place.
        if ("2".equals(type)) {
            tv_camera.setText("本校在编");
            tv_photo_album.setText("本校临聘");
        }

        // The binding comes after the text changes, and it attaches click handling to the same
        // three views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_camera, R.id.tv_photo_album, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each choice dismisses before it notifies, so the listener runs with the dialog
            // already closing.
            case R.id.tv_camera:
                dismiss();
                if (cameraClickListener != null) cameraClickListener.onClick();
                break;
            case R.id.tv_photo_album:
                dismiss();
                if (photoClickListener != null) photoClickListener.onClick();
                break;
            // Cancel only dismisses, and no listener is told about it.
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    public void setCameraClickListener(OnCameraClickListener cameraClickListener) {
        this.cameraClickListener = cameraClickListener;
    }

    public void setPhotoClickListener(OnPhotoClickListener photoClickListener) {
        this.photoClickListener = photoClickListener;
    }

    public interface OnPhotoClickListener {
        void onClick();
    }

    public interface OnCameraClickListener {
        void onClick();
    }

    public SelectTypeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    /**
     * Unlike the other constructors, this one is protected, so it is reachable only from
     * subclasses or the same package.
     */
    protected SelectTypeDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    /**
     * This is the only constructor that sets type, for example "2" to switch the labels.
     */
    public SelectTypeDialog(@NonNull Context context, String type) {
        super(context);
        mContext = context;
        this.type = type;
    }
}
