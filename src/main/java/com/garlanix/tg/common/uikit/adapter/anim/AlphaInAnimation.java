package com.garlanix.tg.common.uikit.adapter.anim;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Change alpha from fromAlpha to 1f
 */
public class AlphaInAnimation implements BaseAnimation {
    /**
     * By default the view starts fully transparent.
     */
    private static final float INITIAL_ALPHA = 0f;
    private final float fromAlpha;

    public AlphaInAnimation() {
        this(INITIAL_ALPHA);
    }

    /**
     * @param fromAlpha alpha nearer to 0, the view is more transparent.
     */
    public AlphaInAnimation(float fromAlpha) {
        this.fromAlpha = fromAlpha;
    }

    @Override
    public Animator[] createAnimators(View view) {
        // One animator from fromAlpha to opaque; with 0.3 the view fades in from 30% to 100%.
        // Duration and start are left to the caller.
        return new Animator[]{
                ObjectAnimator.ofFloat(view, "alpha", fromAlpha, 1f)
        };
    }
}
