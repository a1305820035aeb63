/*
 * Shows a centered dialog holding the given text, a close icon and an ll_to_wx row that hands
 * control to the caller through OnClicks.toWx. The constructor stores the text. onCreate sets the
 * layout, binds the three views, sizes the window and attaches both click handlers, so the
 * listener can be set any time before the row is tapped. Unlike the other dialogs here, it uses
 * the default theme and stays cancelable.
 */
package com.garlanix.tg.teacher.ui.attendance.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.teacher.R;

public class CopyNotificationToWxDialog extends Dialog {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_to_wx)
    LinearLayout llToWx;
    @BindView(R.id.img_delete)
    ImageView imgDelete;

    private String content="";

    public CopyNotificationToWxDialog(@NonNull Context context, String content) {
        super(context);
        this.content = content;
    }

    /**
     * Reads the display width in pixels through the activity's window manager. The context must be
     * an Activity, or the cast throws ClassCastException.
     */
    public int getWidthPixels(Context context) {
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
        return metric.widthPixels;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.copy_notification_to_wx_dialog);

        ButterKnife.bind(this);

        WindowManager.LayoutParams p = getWindow().getAttributes();
        // A fixed pixel width rather than a value taken from the screen size.
        int width = 900;

        p.width = width;
        getWindow().setAttributes(p);
        getWindow().setGravity(Gravity.CENTER);
        // A transparent window background leaves the layout's own background as the only visible
        // one.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        tvContent.setText(content);

        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        llToWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // toWx runs before dismiss, while the dialog is still showing. With no listener
                // set, the row only closes the dialog.
                if(onClicks != null){
                    onClicks.toWx();
                }

                dismiss();
            }
        });
    }
    public OnClicks onClicks;

    public void setOnClicks(OnClicks onClicks) {
        this.onClicks = onClicks;
    }

    public interface OnClicks{

        void toWx();

    }
}
