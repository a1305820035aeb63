package com.garlanix.tg.teacher.enums;

import com.garlanix.tg.teacher.R;

/**
 * Window animations for starting and finishing screens: inAnimId for the screen that appears,
 * outAnimId for the one that goes (0 = no animation). The ordinal is passed in the intent extra
 * "transition_animation", so the order of the constants must stay.
 */
public enum ActivityTransition {
    RIGHT_TO_LEFT(R.anim.in_from_right, R.anim.out_to_left),
    LEFT_TO_RIGHT(R.anim.in_from_left, R.anim.out_to_right),
    ALPHA_IN(android.R.anim.fade_in, android.R.anim.fade_out),
    AlPHA_OUT(android.R.anim.fade_in, android.R.anim.fade_out),
    DOWN_TO_UP(R.anim.in_from_bottom, 0),
    UP_TO_DOWN(0, R.anim.out_to_bottom);

    public final int inAnimId;
    public final int outAnimId;

    ActivityTransition(int inAnimId, int outAnimId) {
        this.inAnimId = inAnimId;
        this.outAnimId = outAnimId;
    }

    public static ActivityTransition getDefaultInTransition() {
        return RIGHT_TO_LEFT;
    }

    public static ActivityTransition getDefaultOutTransition() {
        return LEFT_TO_RIGHT;
    }
}
