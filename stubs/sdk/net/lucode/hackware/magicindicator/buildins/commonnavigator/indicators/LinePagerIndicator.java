/* Stand-in for MagicIndicator's LinePagerIndicator, not served: draws a rounded line under the selected title and slides it while the pager scrolls. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.Arrays;
import java.util.List;

/**
 * Draws one rounded bar at the bottom whose edges slide from the current title's to the next
 * title's by the scroll offset.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line has the fixed width set by setLineWidth; in the default mode it spans the title. */
    public static final int MODE_EXACTLY = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mMode;
    private float mLineHeight, mLineWidth, mRoundRadius, mYOffset;
    private List<Integer> mColors = Arrays.asList(Color.BLACK);
    private ViewGroup mTitles;
    private int mPosition;
    private float mOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
        mLineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) { mMode = mode; invalidate(); }

    public void setLineHeight(float lineHeight) { mLineHeight = lineHeight; invalidate(); }

    public void setLineWidth(float lineWidth) { mLineWidth = lineWidth; invalidate(); }

    public void setRoundRadius(float roundRadius) { mRoundRadius = roundRadius; invalidate(); }

    public void setYOffset(float yOffset) { mYOffset = yOffset; invalidate(); }

    public void setColors(Integer... colors) { mColors = Arrays.asList(colors); invalidate(); }

    @Override
    public void onPositionDataProvide(ViewGroup titles) { mTitles = titles; invalidate(); }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mPosition = position;
        mOffset = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = mTitles == null ? 0 : mTitles.getChildCount();
        if (n == 0 || mPosition < 0 || mPosition >= n || mColors.isEmpty()) return;
        View cur = mTitles.getChildAt(mPosition), next = mTitles.getChildAt(Math.min(mPosition + 1, n - 1));
        float l1 = edge(cur, true), r1 = edge(cur, false), l2 = edge(next, true), r2 = edge(next, false);
        // Edges move linearly here; the library eases them with start and end interpolators.
        float left = l1 + (l2 - l1) * mOffset, right = r1 + (r2 - r1) * mOffset;
        float bottom = getHeight() - mYOffset;
        // Colour changes per page without blending, unlike the library, which blends toward the
        // next colour while scrolling.
        mPaint.setColor(mColors.get(mPosition % mColors.size()));
        canvas.drawRoundRect(left, bottom - mLineHeight, right, bottom, mRoundRadius, mRoundRadius, mPaint);
    }

    private float edge(View title, boolean left) {
        if (mMode != MODE_EXACTLY) return left ? title.getLeft() : title.getRight();
        float center = (title.getLeft() + title.getRight()) / 2f;
        return left ? center - mLineWidth / 2 : center + mLineWidth / 2;
    }
}
