/*
 * Contract for building the animators to run on one view.
 */
package com.garlanix.tg.common.uikit.adapter.anim;

import android.animation.Animator;
import android.view.View;

public interface BaseAnimation {

    Animator[] createAnimators(View view);
}
