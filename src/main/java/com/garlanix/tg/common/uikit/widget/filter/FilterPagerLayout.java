/*
 * Shows a list of filter views as swipeable pages in a ViewPager, with a MagicIndicator tab strip
 * above it whose titles come from FilterPagerAdapter. setFilters removes any earlier strip and
 * pager, stores the caller's list itself rather than a copy, and then builds both fresh through
 * setupPager. isValid, reset, getAllFilter and getAllSelectFilter all walk that stored list. init
 * runs in every constructor and must come first, because setupPager relies on the context and
 * layout params it sets.
 */
package com.garlanix.tg.common.uikit.widget.filter;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.garlanix.tg.common.utils.ListUtils;
import com.garlanix.tg.common.utils.ScreenUtils;
import com.garlanix.tg.common.utils.SizeUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class FilterPagerLayout extends LinearLayout implements IFilterLayout {
    private Context context;
    private LayoutParams titleLayoutParams;
    private LayoutParams pagerLayoutParams;
    private List<IFilterView> filterViews = new ArrayList<>();

    public FilterPagerLayout(Context context) {
        super(context);
        init(context);
    }

    public FilterPagerLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FilterPagerLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setOrientation(VERTICAL);
        // The tab strip is the screen width less 156dp, at 36dp high. For example, on a 1080px
        // screen where 156dp maps to 468px, the strip is 612px wide.
        titleLayoutParams = new LayoutParams(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(156), SizeUtils.dp2px(36));
        titleLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        // The pager height is fixed at 100dp whatever the pages contain.
        pagerLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, SizeUtils.dp2px(100));
    }

    /**
     * Builds a new indicator and pager on each call. Its only caller is setFilters, after
     * removeAllViews, so just one pair is ever attached.
     */
    private void setupPager(List<IFilterView> filterViews) {
        MagicIndicator indicator = new MagicIndicator(context);
        indicator.setBackgroundColor(Color.WHITE);
        ViewPager viewPager = new ViewPager(context);
        FilterPagerAdapter adapter = new FilterPagerAdapter(context, filterViews);
        CommonNavigator navigator = new CommonNavigator(context);
        // Adjust mode spreads the titles evenly across the strip's width instead of letting them
        // scroll.
        navigator.setAdjustMode(true);
        navigator.setScrollPivotX(0.25F);

        viewPager.setAdapter(adapter);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Taking the count from the pager's adapter keeps the number of tabs equal to the
                // number of pages.
                return adapter.getCount();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 30dp width rather than the width
                // of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(SizeUtils.dp2px(3));
                indicator.setRoundRadius(1);
                indicator.setLineWidth(SizeUtils.dp2px(30));
                indicator.setLineHeight(SizeUtils.dp2px(2));
                indicator.setColors(Color.parseColor("#566383"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                // Selected titles grow to 16sp and deselected ones drop back to 14sp, so the
                // initial size set below matches the deselected state.
                SimplePagerTitleView titleView = new SimplePagerTitleView(context) {
                    @Override
                    public void onDeselected(int index, int totalCount) {
                        super.onDeselected(index, totalCount);
                        setTextSize(14);
                    }

                    @Override
                    public void onSelected(int index, int totalCount) {
                        super.onSelected(index, totalCount);
                        setTextSize(16);
                    }
                };
                titleView.setText(adapter.getPageTitle(position));
                titleView.setNormalColor(Color.parseColor("#999999"));
                titleView.setSelectedColor(Color.parseColor("#566383"));
                titleView.setTextSize(14);
                titleView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured per title, so tapping a title jumps the pager to
                        // that title's page.
                        viewPager.setCurrentItem(position);
                    }
                });
                return titleView;
            }
        });
        // The indicator is added before the pager, so the tabs sit above the pages in this
        // vertical layout.
        addView(indicator, titleLayoutParams);
        addView(viewPager, pagerLayoutParams);

        indicator.setNavigator(navigator);
        // Binding passes the pager's scroll and page-change events to the indicator, so the
        // underline and title colours follow swipes as well as taps.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    /**
     * 校验Filter选择是否正常
     */
    @Override
    public boolean isValid() {
        // With no filters the layout counts as valid. Otherwise it returns false at the first view
        // that fails its own check.
        if (ListUtils.isEmpty(filterViews)) {
            return true;
        }
        for (IFilterView filterView : filterViews) {
            if (!filterView.isValid()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 重置Filter
     */
    @Override
    public void reset() {
        // Selections are cleared through each view's adapter. Nothing happens before any filters
        // have been set.
        if (ListUtils.isEmpty(filterViews)) {
            return;
        }
        for (IFilterView filterView : filterViews) {
            filterView.getItemAdapter().clearSelection();
        }
    }

    @Override
    public View getFilterLayout() {
        return this;
    }

    @Override
    public List<IFilterCategory> getAllFilter() {
        List<IFilterCategory> list = new ArrayList<>();
        // filterViews is never null, because setFilters returns before storing a null or empty
        // list. Views with a null category are skipped, so the result can be shorter than the view
        // list.
        for (IFilterView filterView : filterViews) {
            IFilterCategory category = filterView.getCategory();
            if (category != null) {
                list.add(category);
            }
        }
        return list;
    }


    /**
     * 获取所有选择的过滤
     */
    @Override
    public List<IFilterCategory> getAllSelectFilter() {
        List<IFilterCategory> list = new ArrayList<>();
        // Only views that report a non-null selected category are added. With nothing selected
        // anywhere, the result is an empty list, not null.
        for (IFilterView filterView : filterViews) {
            IFilterCategory category = filterView.getSelectedCategory();
            if (category != null) {
                list.add(category);
            }
        }
        return list;
    }

    /**
     * 设置筛选条件
     *
     * @param filterViews 筛选条件
     */
    @Override
    public void setFilters(List<IFilterView> filterViews) {
        // The stored list is the caller's own reference, so it is replaced rather than cleared.
        if (!ListUtils.isEmpty(this.filterViews)) {
            this.filterViews = new ArrayList<>();
        }
        // The old strip and pager are removed first so that repeated calls do not stack pages.
        if (getChildCount() > 0) {
            removeAllViews();
        }
        // A null or empty argument leaves the layout with no children and an empty list.
        if (ListUtils.isEmpty(filterViews)) {
            return;
        }
        this.filterViews = filterViews;
        setupPager(filterViews);
    }
}
