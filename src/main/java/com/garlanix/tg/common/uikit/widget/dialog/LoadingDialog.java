/*
 * Shows a spinning loading image with an optional message in a window without dimming. onCreate
 * inflates the layout and finds its views, the show listener starts an endless rotation of the
 * image, and onStart shows the text given to setMessage or hides the text view when that text is
 * empty.
 */
package com.garlanix.tg.common.uikit.widget.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlanix.tg.common.utils.StringUtils;
import com.garlanix.tg.uikit.R;

/**
 * 通用 loading dialog
 */

public class LoadingDialog extends ProgressDialog {
    /**
     * Held as a plain string and applied only in onStart, so it must be set before the dialog
     * starts to take effect on that showing.
     */
    private String message;
    ImageView loadingImage;
    TextView messageView;

    public LoadingDialog(Context context) {
        super(context, R.style.dialog_transparent);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    private void disableDimming() {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // A dim amount of 0 keeps the content behind the dialog at full brightness.
        attributes.dimAmount = 0;
        window.setAttributes(attributes);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
        loadingImage = findViewById(R.id.loading_img);
        messageView = findViewById(R.id.dialog_txt);
        disableDimming();

        // 加载完成以后开始动画
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                ImageView loadingImage = LoadingDialog.this.findViewById(R.id.loading_img);
                // Pivots on the centre of the image; one full turn every 1000 ms, repeated without
                // end at constant speed.
                RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setRepeatCount(Animation.INFINITE);
                rotateAnimation.setDuration(1000);
                rotateAnimation.setInterpolator(new LinearInterpolator());
                loadingImage.startAnimation(rotateAnimation);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // messageView is assigned in onCreate, which runs before onStart on the first show.
        if (StringUtils.isEmpty(message)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }
    }

    @Override
    public void setMessage(CharSequence message) {
        // Passing null throws here, since toString is called on the argument.
        this.message = message.toString();
    }
}
