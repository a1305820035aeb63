package com.garlanix.tg.teacher.Workbench.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.garlanix.tg.teacher.dynamic.widget.CustomerVideoPlayer;

/**
 * The feed's video player, used by the gallery video preview.
 */
public class CustomVideoPlayer extends CustomerVideoPlayer {

    public CustomVideoPlayer(Context context) {
        super(context);
    }

    public CustomVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
