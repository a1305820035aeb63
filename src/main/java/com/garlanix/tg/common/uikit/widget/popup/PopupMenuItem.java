package com.garlanix.tg.common.uikit.widget.popup;

/**
 * One row of PopupMenuWindow: icon and title.
 */
public class PopupMenuItem {
    private int iconResId;
    private String title;

    public int getIconResId() {
        return iconResId;
    }

    public String getTitle() {
        return title;
    }
}
