/*
 * Menu popup with two entries that dims the host activity and reports taps as code 0 or 1 to an
 * IListener. The constructor binds the entry views through ButterKnife and sets the window alpha
 * to 0.7 right away; the dismiss listener restores it to 1. showAsDropDown places the menu under a
 * Toolbar, aligned to the right, with a height adjustment on one Android release.
 */
package com.garlanix.tg.teacher.leave.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.teacher.R;

public class LeaveMenuPopupWindow extends PopupWindow {
    /**
     * Must be an Activity, because backgroundAlpha casts it to reach the window.
     */
    private Context mContext;
    private View rootView;
    private IListener listener;

    public LeaveMenuPopupWindow(Context context) {
        super(context);
        mContext = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.popup_leave_menu, null);
        ButterKnife.bind(this, rootView);

        setContentView(rootView);
        setOutsideTouchable(false);
        setTouchable(true);
        setFocusable(true);

        // Dimming happens here at construction rather than when the menu is shown; the dismiss
        // listener below restores full opacity.
        backgroundAlpha(0.7f);
        // A transparent ColorDrawable gives the window a non-null background while leaving the
        // layout's own background visible.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        //监听关闭事件
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1);
            }
        });
    }

    /**
     * Sets the host window's alpha; 0.7 dims it and 1 restores it.
     */
    private void backgroundAlpha(float bg_alpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bg_alpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    public void showAsDropDown(int type, Toolbar v) {
        // On API 24 exactly, the height is set to the screen space below the toolbar: with
        // heightPixels 1920 and a toolbar bottom at 210, the popup gets 1710 pixels.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            v.getGlobalVisibleRect(rect);
            int h = v.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        // Gravity.RIGHT aligns the menu's right edge with the toolbar's right edge, with no extra
        // offset.
        showAsDropDown(v, 0, 0, Gravity.RIGHT);
    }

    @OnClick({R.id.ll_scan, R.id.ll_record})
    public void onViewClicked(View view) {
        // The scan entry sends 0 and the record entry sends 1; nothing is sent while no listener
        // is set.
        switch (view.getId()) {
            case R.id.ll_scan:
                if (listener != null) {
                    listener.onClick(0);
                }
                break;
            case R.id.ll_record:
                if (listener != null) {
                    listener.onClick(1);
                }
                break;
        }
    }

    public void setOnIListener(IListener iListener) {
        this.listener = iListener;
    }

    /**
     * Receives the tapped entry's code.
     */
    public interface IListener {
        void onClick(int type);
    }

}
