/*
 * Creates popup windows with a transparent background and an optional animation style, either at a
 * given width or at full width, with wrap-content height in both cases. Each factory method dims
 * the activity to half alpha as soon as the window is created, not when it is shown. It also
 * installs a dismiss listener that restores full alpha. A caller that creates a window but shows
 * it later must undo the dimming itself, as PopupMenuWindow does.
 */
package com.garlanix.tg.common.uikit.widget.popup;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;

import com.garlanix.tg.common.utils.ScreenUtils;
import com.garlanix.tg.uikit.R;

public class PopupWindowFactory {


    public static void dismissWindow(PopupWindow window) {
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
    }


    public static PopupWindow createPopupWindow(final Activity activity, int width, View view, @Nullable PopUpWindowAnimation anim) {
        // The trailing true makes the window focusable, so it receives key events and Back can
        // close it.
        PopupWindow window = new PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        window.setBackgroundDrawable(activity.getResources().getDrawable(R.color.transparent));
        if(anim != null)
            window.setAnimationStyle(anim.getAnimResId());
        // dim the activity behind the popup until it is dismissed
        ScreenUtils.setBackgroundAlpha(activity,0.5f);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtils.setBackgroundAlpha(activity,1.0f);
            }
        });
        return window;
    }


    public static PopupWindow createFullWidthPopupWindow(final Activity activity, View view, @Nullable PopUpWindowAnimation anim) {
        PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        window.setBackgroundDrawable(activity.getResources().getDrawable(android.R.color.transparent));
        if(anim != null)
            window.setAnimationStyle(anim.getAnimResId());
        ScreenUtils.setBackgroundAlpha(activity,0.5f);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtils.setBackgroundAlpha(activity,1.0f);
            }
        });
        return window;
    }
}
