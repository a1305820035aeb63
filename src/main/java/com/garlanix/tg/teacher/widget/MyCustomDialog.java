package com.garlanix.tg.teacher.widget;

import android.view.Gravity;

/**
 * Placement of a custom dialog's window on the screen.
 */
public class MyCustomDialog {

    public enum DialogGravity {
        CENTER(Gravity.CENTER),
        CENTER_BOTTOM(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);

        public final int gravity;

        DialogGravity(int gravity) {
            this.gravity = gravity;
        }
    }
}
