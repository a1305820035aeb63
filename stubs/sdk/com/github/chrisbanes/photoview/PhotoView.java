/* Stand-in for PhotoView 2.x (com.github.chrisbanes.photoview), not served: an ImageView that reports taps on the shown photo; no zoom. */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Unlike PhotoView, which zooms on pinch and double tap, this stub never scales the image and only
 * reports single taps that land on it.
 */
public class PhotoView extends AppCompatImageView {
    private OnPhotoTapListener mPhotoTapListener;
    private final GestureDetector mDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                Drawable d = getDrawable();
                if (mPhotoTapListener == null || d == null) return false;
                RectF rect = new RectF(0, 0, getWidth(), getHeight());
                if (d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
                    rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                    getImageMatrix().mapRect(rect);
                    rect.offset(getPaddingLeft(), getPaddingTop());
                }
                if (!rect.contains(e.getX(), e.getY())) return false;
                mPhotoTapListener.onPhotoTap(PhotoView.this, (e.getX() - rect.left) / rect.width(), (e.getY() - rect.top) / rect.height());
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mDetector.onTouchEvent(event);
        super.onTouchEvent(event);
        return true;
    }
}
