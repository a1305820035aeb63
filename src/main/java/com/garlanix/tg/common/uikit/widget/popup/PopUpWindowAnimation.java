/*
 * Named popup window animations, each carrying a style resource id; PopupWindowFactory passes that
 * id to PopupWindow.setAnimationStyle when an animation is given.
 */
package com.garlanix.tg.common.uikit.widget.popup;

import com.garlanix.tg.uikit.R;

public enum PopUpWindowAnimation {

    ALPHA(R.style.popupWindow_animation_alpha),

    POP_FROM_BOTTOM(R.style.popupWindow_animation),

    POP_FROM_TOP(R.style.popupWindow_animation_top2bottom),
    SCALE(R.style.popupWindow_animation_scale);

    private int animResId;

    PopUpWindowAnimation(int animResId) {
        this.animResId = animResId;
    }

    public int getAnimResId() {
        return animResId;
    }
}
