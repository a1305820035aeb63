/*
 * Shows a full-width popup with a camera entry and a photo album entry, and reports the tapped
 * entry to one ChooseListener as 1 or 2. The constructor inflates the layout, sets the popup's
 * size, touch and focus flags, and wires both clicks. Showing it with showAtLocation also dims the
 * host window to 0.7 alpha. For that it casts the stored Context to Activity, so the context given
 * must be an Activity.
 */
package com.garlanix.tg.teacher.widget.dialog;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garlanix.tg.teacher.R;

public class ChoosePopupWindow extends PopupWindow {

    /**
     * Kept only for backgroundAlpha, which casts it to Activity; with any other kind of Context
     * that cast throws ClassCastException.
     */
    private Context mContext;

    private View mCootView;

    private ChooseListener listener;

    public ChoosePopupWindow(Context context) {
        super(context);
        mContext = context;
        mCootView = LayoutInflater.from(context).inflate(R.layout.popup_choose_bottom, null);

        TextView tvCamera = (TextView) mCootView.findViewById(R.id.tv_camera);
        TextView tvPhotoAlbum = (TextView) mCootView.findViewById(R.id.tv_photo_album);

        this.setContentView(mCootView);
        this.setOutsideTouchable(false);
        this.setTouchable(true);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        this.setHeight(ActionBar.LayoutParams.WRAP_CONTENT);

        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener stays null until setOnChooseListener is called; until then a tap
                // does nothing and the popup stays open.
                if (listener != null) {
                    // 1 stands for the camera entry here, and 2 below for the photo album entry.
                    listener.onClick(1);
                }
            }
        });

        tvPhotoAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(2);
                }
            }
        });
    }

    /**
     * 修改背景透明度
     *
     * @param bgAlpha 0-1之间
     */
    public void backgroundAlpha(float bgAlpha) {
        // This changes the attributes of the whole activity window, not the popup, and the alpha
        // stays at the new value until this method is called again.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    public void setOnChooseListener(ChooseListener chooseListener) {
        listener = chooseListener;
    }

    public interface ChooseListener {
        void onClick(int which);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The popup is shown first and the host window is dimmed after it.
        super.showAtLocation(parent, gravity, x, y);
        //使背景颜色变暗
        backgroundAlpha(0.7f);
    }
}
