/*
 * Shows a face-recognition result as a self-dismissing dialog with the face image, a success or
 * failure caption and the child's name. The result counts as a failure when the name is empty; a
 * failure gets a different background and shows "???" in place of the name. show() arms a
 * 1.5-second dismiss timer before the dialog appears. onCreate inflates getLayoutId() and then
 * runs initViews, so subclasses can change the content by overriding those hooks or
 * getBackgroundResource.
 */
package com.garlanix.tg.teacher.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garlanix.tg.common.utils.StringUtils;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.components.GlideRoundTransform;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class RecognizeResultDialog extends Dialog {

    protected String mFacePath;

    private String mChildName;

    protected boolean mFailure;

    private Subscription mDismissSubscription;

    public RecognizeResultDialog(@NonNull Context context, String facePath, String childName) {
        super(context, R.style.dialog_common);
        mFacePath = facePath;
        mChildName = childName;
        // A null or empty name marks the result as a failure, and so does the "" that the
        // two-argument constructor passes.
        mFailure = StringUtils.isEmpty(childName);
    }

    public RecognizeResultDialog(@NonNull Context context, String facePath) {
        this(context, facePath, "");
    }

    protected int getLayoutId() {
        return R.layout.dialog_recognize_result;
    }

    protected int getBackgroundResource(boolean isFailure) {
        return isFailure ? R.drawable.shape_dialog_recognize_failure : R.drawable.shape_dialog_recognize_result;
    }

    protected void initViews() {
        findViewById(R.id.ll_recognize_container).setBackgroundResource(getBackgroundResource(mFailure));
        ((TextView) findViewById(R.id.tv_result)).setText(mFailure ? "识别失败" : "识别成功");
        ((TextView) findViewById(R.id.tv_name)).setText(mFailure ? "???" : mChildName);
        // The face path loads asynchronously into the image view with a rounded transform;
        // optionalTransform skips that transform for resource types it can't handle instead of
        // failing the load.
        Glide.with(getContext())
                .load(mFacePath)
                .apply(new RequestOptions().optionalTransform(new GlideRoundTransform(getContext(), 6, 5.0f, 0xffd6e6ff)))
                .into((ImageView) findViewById(R.id.iv_face));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    protected void showDelayAfterDismiss() {
        // Cancels the timer from an earlier show(), so repeated calls don't stack dismiss timers.
        if (mDismissSubscription != null) {
            mDismissSubscription.unsubscribe();
            mDismissSubscription = null;
        }
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.popupWindow_animation);
            // Dismisses 1500 ms after show() runs. With no window no timer is set, and the dialog
            // stays until it is closed some other way.
            mDismissSubscription = Observable.timer(1500, TimeUnit.MILLISECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(l -> dismiss());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initViews();
    }

    @Override
    public void show() {
        // Runs before super.show(), so the countdown starts as the dialog begins showing, and
        // showing it again restarts the countdown.
        showDelayAfterDismiss();
        super.show();
    }
}
