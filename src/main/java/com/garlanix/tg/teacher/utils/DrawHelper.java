/*
 * Draws a green outline rectangle on a canvas, with a stroke width scaled by the density of
 * whichever view was last attached. The view and the paint are static and shared by every caller.
 */
package com.garlanix.tg.teacher.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

/**
 * Draws the face box on the face view that is currently in a window.
 */
public class DrawHelper {
    private static View sView;
    private static final Paint sPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    static {
        // The paint is set once for all callers; drawRect only changes its stroke width.
        sPaint.setStyle(Paint.Style.STROKE);
        sPaint.setColor(Color.GREEN);
    }

    public static void attach(View view) {
        sView = view;
    }

    public static void detach() {
        sView = null;
    }

    public static void drawRect(Canvas canvas, Rect rect) {
        // Without an attached view the density is 1, so the stroke is 2 pixels rather than 2dp.
        float density = sView != null ? sView.getResources().getDisplayMetrics().density : 1f;
        sPaint.setStrokeWidth(2 * density);
        canvas.drawRect(rect, sPaint);
    }
}
