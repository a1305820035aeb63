package com.garlanix.tg.teacher.dynamic.model;

/**
 * An entry of the like/comment popup.
 */
public class ActionItem {
    public CharSequence mTitle;

    public ActionItem(CharSequence title) {
        this.mTitle = title;
    }
}
