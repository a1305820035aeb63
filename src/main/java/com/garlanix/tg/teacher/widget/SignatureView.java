/*
 * A touch-drawn signature pad. Each stroke builds up in a Path while the finger moves, is drawn
 * live on top of the bitmap, and on lift is committed into the bitmap and cleared. onDraw always
 * paints the bitmap first and the unfinished path over it. The bitmap only exists after the first
 * layout with a non-zero size, so clear and getCachebBitmap see null before that.
 */
package com.garlanix.tg.teacher.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A pad to sign on with the finger. The strokes are drawn into cachebBitmap, which is what gets
 * uploaded; isContent tells whether anything was drawn since the last clear.
 */
public class SignatureView extends View {
    /**
     * Shared by the live preview and the commit into the bitmap, so both look the same: black,
     * round, 6dp wide.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    /**
     * Holds every finished stroke; it is replaced, not resized, when the view size changes.
     */
    private Bitmap cachebBitmap;
    /**
     * Always draws into the current cachebBitmap; null until the first non-zero size.
     */
    private Canvas mCacheCanvas;
    private boolean isContent;
    /**
     * Previous touch point, used as the control point of the next curve segment.
     */
    private float mLastX;
    private float mLastY;

    public SignatureView(Context context) {
        this(context, null);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(6 * context.getResources().getDisplayMetrics().density);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public Bitmap getCachebBitmap() {
        return cachebBitmap;
    }

    public boolean isContent() {
        return isContent;
    }

    public void clear() {
        if (cachebBitmap != null) {
            // Erases the existing bitmap to transparent instead of making a new one, so a
            // reference got from getCachebBitmap stays valid.
            cachebBitmap.eraseColor(Color.TRANSPARENT);
        }
        mPath.reset();
        isContent = false;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // createBitmap throws for zero width or height, so a collapsed size keeps the old bitmap.
        if (w > 0 && h > 0) {
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            if (cachebBitmap != null) {
                // Old strokes are copied at the top-left corner, so they survive a resize;
                // anything outside a smaller size is cut off.
                canvas.drawBitmap(cachebBitmap, 0, 0, null);
            }
            cachebBitmap = bitmap;
            mCacheCanvas = canvas;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cachebBitmap != null) {
            canvas.drawBitmap(cachebBitmap, 0, 0, null);
        }
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPath.moveTo(x, y);
                mLastX = x;
                mLastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Each move ends the curve at the midpoint between the last and the current point,
                // with the last point as control; e.g. last (10,10) and now (20,30) end the
                // segment at (15,20), which smooths the line.
                mPath.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
                mLastX = x;
                mLastY = y;
                isContent = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Closes the stroke at the lift point, since the curves only reached the last
                // midpoint.
                mPath.lineTo(x, y);
                // Before the first layout there is no cache canvas, and the stroke is dropped when
                // the path is reset.
                if (mCacheCanvas != null) {
                    mCacheCanvas.drawPath(mPath, mPaint);
                }
                mPath.reset();
                // Set here too, so a tap without movement counts as content.
                isContent = true;
                break;
            default:
                break;
        }
        invalidate();
        // Consuming every event, ACTION_DOWN included, is what makes the later move and up events
        // of the gesture arrive.
        return true;
    }
}
