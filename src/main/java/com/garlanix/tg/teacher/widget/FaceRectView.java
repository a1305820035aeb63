/*
 * Shows one rectangle, given through drawFaceRect, by handing it to DrawHelper on every draw. The
 * view registers itself with DrawHelper while it is attached to a window.
 */
package com.garlanix.tg.teacher.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.garlanix.tg.teacher.utils.DrawHelper;

public class FaceRectView extends View {

    public FaceRectView(Context context) {
        this(context, null);
    }

    public FaceRectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private static final String TAG = "FaceRectView";
    private Rect mFaceRect;

    public void drawFaceRect(Rect rect) {
        this.mFaceRect = rect;
        // postInvalidate lets callers off the UI thread request the redraw, and a null rect leaves
        // the view blank on the next draw.
        postInvalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        DrawHelper.attach(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        DrawHelper.detach();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mFaceRect != null) {
            DrawHelper.drawRect(canvas, mFaceRect);
        }
    }

}
