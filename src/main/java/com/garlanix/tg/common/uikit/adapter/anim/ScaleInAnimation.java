/*
 * Grows a view to full size by animating scaleX and scaleY together from the same start value to
 * 1. The start defaults to half size, and any other value can be passed to the second constructor.
 */
package com.garlanix.tg.common.uikit.adapter.anim;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**伸缩动画
 */
public class ScaleInAnimation implements BaseAnimation {
    private static final float INITIAL_SCALE = .5f;

    private final float fromScale;

    public ScaleInAnimation() {
        this(INITIAL_SCALE);
    }

    /**
     * @param fromScale The scale nearer to 0, the view is more  smaller .
     */
    public ScaleInAnimation(float fromScale) {
        this.fromScale = fromScale;
    }

    @Override
    public Animator[] createAnimators(View view) {
        // Two separate animators are returned, so both must be played together for the view to
        // scale evenly.
        return new ObjectAnimator[]{
                // fromScale: View被缩放之前的值
                ObjectAnimator.ofFloat(view, "scaleX", fromScale, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", fromScale, 1f)
        };
    }
}
