/*
 * A ViewPager adapter that shows one filter category per page. Each category's view sits in a
 * vertical LinearLayout inside a ScrollView, so tall content scrolls. The page title is the
 * category label. Every instantiateItem call runs createView again, so that category's adapter is
 * replaced whenever its page is rebuilt.
 */
package com.garlanix.tg.common.uikit.widget.filter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewpager.widget.PagerAdapter;

import com.garlanix.tg.common.utils.SizeUtils;

import java.util.List;

public class FilterPagerAdapter extends PagerAdapter {

    private List<IFilterView> filterViews;
    private Context context;
    private LinearLayout.LayoutParams params;

    public FilterPagerAdapter(Context context, List<IFilterView> categories) {
        this.filterViews = categories;
        this.context = context;
        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 47dp side margins and a 10dp top margin for the filter view inside each page.
        params.leftMargin = SizeUtils.dp2px(47.0F);
        params.rightMargin = SizeUtils.dp2px(47.0F);
        params.topMargin = SizeUtils.dp2px(10.0F);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // The object is the ScrollView returned by instantiateItem, so removing it drops the whole
        // page.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return filterViews.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return filterViews.get(position).getCategory().getLabel();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ScrollView scrollView = new ScrollView(context);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(filterViews.get(position).createView(context), params);
        scrollView.addView(linearLayout);
        container.addView(scrollView);
        return scrollView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the ScrollView itself, so an identity check matches a page to its view.
        return object == view;
    }
}
