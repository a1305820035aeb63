package com.garlanix.tg.teacher.task.custom;

import android.content.Context;

/**
 * The overview's rounded head picture: the shared rounded-corner transform with a 4 dp radius.
 */
public class GlideRoundTransform extends com.garlanix.tg.teacher.components.GlideRoundTransform {

    public GlideRoundTransform(Context context) {
        super(context, 4);
    }
}
