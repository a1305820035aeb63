/* Stand-in for GuideView's Guide (com.binioter.guideview), not served: a dark overlay on the activity's decor view with the target cut out and the components placed around it. */
package com.binioter.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * This stub has no enter or exit animation and no padding around the target, both of which the
 * library's builder offers, so the hole matches the target's bounds exactly.
 */
public class Guide {
    private final GuideBuilder mConfig;
    private boolean mCheckLocInWindow;
    private MaskView mMask;

    Guide(GuideBuilder config) {
        mConfig = config;
    }

    /** Measure the target in window rather than screen coordinates. */
    public void setShouldCheckLocInWindow(boolean check) {
        mCheckLocInWindow = check;
    }

    public void show(Activity activity) {
        if (mMask != null) return;
        mMask = new MaskView(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component c : mConfig.components) {
            View v = c.getView(inflater);
            v.setTag(c);
            mMask.addView(v, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(mMask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mConfig.listener != null) mConfig.listener.onShown();
    }

    public void dismiss() {
        if (mMask == null) return;
        if (mMask.getParent() instanceof ViewGroup) ((ViewGroup) mMask.getParent()).removeView(mMask);
        mMask = null;
        if (mConfig.listener != null) mConfig.listener.onDismiss();
    }

    private class MaskView extends FrameLayout {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Rect mTarget = new Rect();

        MaskView(Context context) {
            super(context);
            setWillNotDraw(false);
            setClickable(true);
        }

        private void locate() {
            mTarget.setEmpty();
            View t = mConfig.targetView;
            if (t == null) return;
            int[] at = new int[2], self = new int[2];
            if (mCheckLocInWindow) {
                t.getLocationInWindow(at);
                getLocationInWindow(self);
            } else {
                t.getLocationOnScreen(at);
                getLocationOnScreen(self);
            }
            mTarget.set(at[0] - self[0], at[1] - self[1], at[0] - self[0] + t.getWidth(), at[1] - self[1] + t.getHeight());
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            locate();
            float density = getResources().getDisplayMetrics().density;
            for (int i = 0; i < getChildCount(); i++) {
                View v = getChildAt(i);
                Component c = (Component) v.getTag();
                int w = v.getMeasuredWidth(), h = v.getMeasuredHeight(), fit = c.getFitPosition(), anchor = c.getAnchor();
                int fitX = fit == Component.FIT_START ? mTarget.left : fit == Component.FIT_END ? mTarget.right - w : mTarget.centerX() - w / 2;
                int fitY = fit == Component.FIT_START ? mTarget.top : fit == Component.FIT_END ? mTarget.bottom - h : mTarget.centerY() - h / 2;
                int x = anchor == Component.ANCHOR_LEFT ? mTarget.left - w : anchor == Component.ANCHOR_RIGHT ? mTarget.right : fitX;
                int y = anchor == Component.ANCHOR_LEFT || anchor == Component.ANCHOR_RIGHT ? fitY
                        : anchor == Component.ANCHOR_TOP ? mTarget.top - h : anchor == Component.ANCHOR_BOTTOM ? mTarget.bottom : mTarget.top;
                x += (int) (c.getXOffset() * density + 0.5f);
                y += (int) (c.getYOffset() * density + 0.5f);
                v.layout(x, y, x + w, y + h);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Path path = new Path();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (!mConfig.overlayTarget && !mTarget.isEmpty()) {
                if (mConfig.graphStyle == Component.CIRCLE)
                    path.addCircle(mTarget.exactCenterX(), mTarget.exactCenterY(), Math.max(mTarget.width(), mTarget.height()) / 2f, Path.Direction.CW);
                else path.addRoundRect(new RectF(mTarget), mConfig.corner, mConfig.corner, Path.Direction.CW);
            }
            mPaint.setColor(Color.argb(mConfig.alpha, 0, 0, 0));
            canvas.drawPath(path, mPaint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (mConfig.outsideTouchable) return false;
            if (event.getAction() == MotionEvent.ACTION_UP && mConfig.autoDismiss) dismiss();
            return true;
        }
    }
}
