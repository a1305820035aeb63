/* Stand-in for MagicIndicator's BadgePagerTitleView, not served: wraps a title and places a badge view by x/y rules relative to it. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Stacks the inner title and an optional badge, then after each layout moves the badge's left and
 * top to the anchored inner edge plus the rule's offset; selecting the title drops the badge when
 * auto-cancel is on.
 */
public class BadgePagerTitleView extends FrameLayout implements IPagerTitleView {
    private IPagerTitleView mInner;
    private View mBadge;
    private BadgeRule mXRule, mYRule;
    private boolean mAutoCancelBadge = true;

    public BadgePagerTitleView(Context context) {
        super(context);
    }

    public void setInnerPagerTitleView(IPagerTitleView inner) {
        mInner = inner;
        removeAllViews();
        if (inner instanceof View) addView((View) inner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (mBadge != null) addView(mBadge, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setBadgeView(View badge) {
        if (mBadge != null) removeView(mBadge);
        mBadge = badge;
        if (badge != null) addView(badge, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setXBadgeRule(BadgeRule rule) { mXRule = rule; requestLayout(); }

    public void setYBadgeRule(BadgeRule rule) { mYRule = rule; requestLayout(); }

    public void setAutoCancelBadge(boolean autoCancelBadge) { mAutoCancelBadge = autoCancelBadge; }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mBadge == null || !(mInner instanceof View)) return;
        View inner = (View) mInner;
        if (mXRule != null) {
            int x = (mXRule.anchor == BadgeAnchor.RIGHT ? inner.getRight() : inner.getLeft()) + mXRule.offset;
            mBadge.offsetLeftAndRight(x - mBadge.getLeft());
        }
        if (mYRule != null) {
            int y = (mYRule.anchor == BadgeAnchor.TOP ? inner.getTop() : inner.getBottom()) + mYRule.offset;
            mBadge.offsetTopAndBottom(y - mBadge.getTop());
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (mInner != null) mInner.onSelected(index, totalCount);
        if (mAutoCancelBadge) setBadgeView(null);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (mInner != null) mInner.onDeselected(index, totalCount);
    }
}
