/*
 * A bottom-anchored share sheet with five options. onCreate styles the window, inflates the layout
 * and binds the option views. Each tap goes through onViewClicked, which dismisses the dialog and
 * then calls the matching callback if one was set. Callers set callbacks and item visibility
 * through the setters. The visibility setters touch bound views, so they work only after onCreate
 * has run, which for a Dialog happens when it is first shown or created.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.teacher.R;

public class ShareDialog extends Dialog {
    @BindView(R.id.ll_weixin)
    LinearLayout llWeixin;
    @BindView(R.id.ll_circle_friend)
    LinearLayout llCircleFriend;
    @BindView(R.id.ll_qrcode)
    LinearLayout llQrcode;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll_im)
    LinearLayout llIM;

    private Context mContext;
    /**
     * Each callback is optional; while one is null, its option only dismisses the dialog.
     */
    private OnCircleClickListener cirlceListener;
    private OnWeixinClickListener weixinListener;
    private OnSendDynamicClickListener sendDynamicClickListener;
    private OnIMClickListener imClickListener;

    public ShareDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public ShareDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected ShareDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        // When there is no window the styling is skipped, but the content view below is still set
        // and bound.
        if (window != null) {
            //设置透明背景
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // The window animation comes from a style resource, so a change to that style changes
            // how the sheet enters and leaves.
            window.setWindowAnimations(R.style.Animation_Bottom_Top);
            //去掉Dialog的padding
            window.getDecorView().setPadding(0, 0, 0, 0);

            //设置Dialog大小
            WindowManager.LayoutParams wl = window.getAttributes();
            // MATCH_PARENT width with WRAP_CONTENT height, plus the BOTTOM gravity below, gives a
            // full-width strip as tall as its content, pinned to the bottom edge.
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wl);

            window.setGravity(Gravity.BOTTOM);
        }

        // The content must be set before ButterKnife.bind, because binding looks the views up
        // under the window's decor view. Binding first would not find the required ids.
        setContentView(R.layout.dialog_share);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.ll_weixin, R.id.ll_circle_friend, R.id.ll_qrcode, R.id.tv_cancel,R.id.ll_im})
    public void onViewClicked(View view) {
        // Every branch dismisses before calling its callback, so a callback that shows another
        // dialog does not stack on top of this one. The cancel item has no callback at all.
        switch (view.getId()) {
            case R.id.ll_weixin:
                dismiss();
                if (weixinListener != null) {
                    weixinListener.onClick();
                }
                break;
            case R.id.ll_circle_friend:
                dismiss();
                if (cirlceListener != null) {
                    cirlceListener.onClick();
                }
                break;
            // The qrcode item fires sendDynamicClickListener; no listener is named after it.
            case R.id.ll_qrcode:
                dismiss();
                if (sendDynamicClickListener != null) {
                    sendDynamicClickListener.onClick();
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.ll_im:
                dismiss();
                if (imClickListener != null)
                    imClickListener.onClick();
                break;
        }
    }

    public void setCircleClickListener(OnCircleClickListener listener) {
        this.cirlceListener = listener;
    }

    /**
     * True shows the IM item; false sets it GONE, so it takes no space in the row.
     */
    public void setIMViewVisibility(boolean play){
        if (play){
            llIM.setVisibility(View.VISIBLE);
        }else {
            llIM.setVisibility(View.GONE);
        }
    }

    public void setIMClickListener(OnIMClickListener imClickListener) {
        this.imClickListener = imClickListener;
    }

    public void setSendDynamicClickListener(OnSendDynamicClickListener listener) {
        this.sendDynamicClickListener = listener;
    }
    /**
     * Toggles the qrcode item, following the same true/false rule as setIMViewVisibility.
     */
    public void setViewVisibility(boolean play) {
        if (play) {
            llQrcode.setVisibility(View.VISIBLE);
        }else {
            llQrcode.setVisibility(View.GONE);
        }
    }

    public void setWeiXinClickListener(OnWeixinClickListener listener) {
        this.weixinListener = listener;
    }


    /**
     * One single-method callback type per option, all with the same shape, so each option can be
     * wired on its own.
     */
    public interface OnCircleClickListener {
        void onClick();
    }

    public interface OnWeixinClickListener {
        void onClick();
    }
    public interface OnSendDynamicClickListener {
        void onClick();
    }

    public interface OnIMClickListener{
        void onClick();
    }
}
