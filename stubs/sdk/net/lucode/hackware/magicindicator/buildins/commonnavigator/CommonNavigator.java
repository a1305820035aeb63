/* Stand-in for MagicIndicator's CommonNavigator, not served: lays the adapter's titles out in a row (spread evenly in adjust mode, else scrolling) with the indicator over them. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Builds its title row and indicator only when attached. On each pager event it recolours the
 * titles and moves the indicator, and outside adjust mode it scrolls the row so the current
 * title's centre sits at the pivot fraction of its width.
 */
public class CommonNavigator extends FrameLayout {
    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    private float mScrollPivotX = 0.5f;
    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private IPagerIndicator mIndicator;
    private int mSelected;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        // Unlike the library, an adapter set after attachment is not shown until
        // onAttachToMagicIndicator runs again; there is no data-set observer.
        mAdapter = adapter;
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    public void setScrollPivotX(float scrollPivotX) {
        mScrollPivotX = scrollPivotX;
    }

    public void onAttachToMagicIndicator() {
        removeAllViews();
        Context ctx = getContext();
        FrameLayout content = new FrameLayout(ctx);
        int match = ViewGroup.LayoutParams.MATCH_PARENT, wrap = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (mAdjustMode) {
            mScrollView = null;
            addView(content, new LayoutParams(match, match));
        } else {
            mScrollView = new HorizontalScrollView(ctx);
            mScrollView.setHorizontalScrollBarEnabled(false);
            mScrollView.setFillViewport(true);
            mScrollView.addView(content, new LayoutParams(wrap, match));
            addView(mScrollView, new LayoutParams(match, match));
        }
        mTitleContainer = new LinearLayout(ctx);
        content.addView(mTitleContainer, new LayoutParams(mAdjustMode ? match : wrap, match));
        mIndicator = null;
        if (mAdapter == null) return;
        for (int i = 0, n = mAdapter.getCount(); i < n; i++) {
            View title = (View) mAdapter.getTitleView(ctx, i);
            mTitleContainer.addView(title, mAdjustMode ? new LinearLayout.LayoutParams(0, match, 1f)
                    : new LinearLayout.LayoutParams(wrap, match));
        }
        mIndicator = mAdapter.getIndicator(ctx);
        if (mIndicator instanceof View) {
            content.addView((View) mIndicator, new LayoutParams(match, match));
            mIndicator.onPositionDataProvide(mTitleContainer);
        }
        onPageSelected(Math.min(mSelected, Math.max(0, mTitleContainer.getChildCount() - 1)));
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mIndicator != null) mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        if (mScrollView != null && mTitleContainer != null && position < mTitleContainer.getChildCount()) {
            View cur = mTitleContainer.getChildAt(position);
            View next = mTitleContainer.getChildAt(Math.min(position + 1, mTitleContainer.getChildCount() - 1));
            float c1 = (cur.getLeft() + cur.getRight()) / 2f, c2 = (next.getLeft() + next.getRight()) / 2f;
            mScrollView.scrollTo((int) (c1 + (c2 - c1) * positionOffset - getWidth() * mScrollPivotX), 0);
        }
    }

    public void onPageSelected(int position) {
        mSelected = position;
        if (mTitleContainer == null) return;
        int n = mTitleContainer.getChildCount();
        for (int i = 0; i < n; i++) {
            IPagerTitleView title = (IPagerTitleView) mTitleContainer.getChildAt(i);
            if (i == position) title.onSelected(i, n);
            else title.onDeselected(i, n);
        }
        if (mIndicator != null) mIndicator.onPageSelected(position);
        if (mScrollView != null && position >= 0 && position < n) {
            View cur = mTitleContainer.getChildAt(position);
            mScrollView.smoothScrollTo((int) ((cur.getLeft() + cur.getRight()) / 2f - getWidth() * mScrollPivotX), 0);
        }
    }
}
