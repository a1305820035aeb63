/*
 * Tabbed contact list screen. It creates two list fragments, with argument 1 and argument 2, and
 * places them in a ViewPager through the tab adapter. A MagicIndicator navigator shows one title
 * per page and an underline. Tapping a title closes the keyboard and switches page, and
 * ViewPagerHelper keeps the indicator following swipes. The toolbar's back arrow finishes the
 * activity.
 */
package com.garlanix.tg.teacher.contact.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.activity.BaseActivity;
import com.garlanix.tg.teacher.contact.adapter.ContactTabAdapter;
import com.garlanix.tg.teacher.contact.fragment.ContactListFragment;
import com.garlanix.tg.teacher.utils.DensityUtils;
import com.garlanix.tg.teacher.utils.KeyBoardUtils;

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

@Deprecated
public class ContactListActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private CommonNavigator mCommonNavigator;

    /**
     * Uses the fields bound by ButterKnife, so it must run after ButterKnife.bind in onCreate, or
     * those fields are still null.
     */
    private void initViews() {
        toolbar.setNavigationOnClickListener(view->{finish();});

        List<Fragment> fragmentList = new ArrayList<>();
        // The two fragments differ only by the argument given to newInstance, and their order here
        // is the tab order.
        fragmentList.add(ContactListFragment.newInstance(1));
        fragmentList.add(ContactListFragment.newInstance(2));

        ContactTabAdapter adapter = new ContactTabAdapter(getSupportFragmentManager(), this, fragmentList);
        viewPager.setAdapter(adapter);
        // The offscreen limit equals the page count, so both fragments stay alive while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(fragmentList.size());

        indicator.setBackgroundColor(Color.WHITE);

        mCommonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the full indicator width instead of letting it
        // scroll.
        mCommonNavigator.setAdjustMode(true);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count is taken from the pager adapter, so the titles always match the
                // pages.
                return adapter.getCount();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 30dp width set below, whatever the
                // title length.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // The line sits at the bottom edge with no offset, 2dp high with a 1px corner
                // radius.
                indicator.setYOffset(DensityUtils.dip2px(context, 0));
                indicator.setRoundRadius(1);
                indicator.setLineWidth(DensityUtils.dip2px(context, 30));
                indicator.setLineHeight(DensityUtils.dip2px(context, 2));
                indicator.setColors(Color.parseColor("#7DAAED"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(adapter.getPageTitle(index));
                titleView.setNormalColor(Color.parseColor("#999999"));
                titleView.setSelectedColor(Color.parseColor("#7DAAED"));
                titleView.setTextSize(14);
                // Closes the keyboard first, so a field with focus in the current page does not
                // keep it open after the switch.
                titleView.setOnClickListener(v -> {
                    KeyBoardUtils.closeKeyBoard(ContactListActivity.this);
                    viewPager.setCurrentItem(index);
                });

                return titleView;
            }
        });

        indicator.setNavigator(mCommonNavigator);
        // Forwards page scroll and selection events to the indicator, so the underline follows
        // swipes as well as taps.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    public static void startActivity(Context context){
        context.startActivity(new Intent(context,ContactListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_list);
        // Binding must follow setContentView, because it looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);

        initViews();
    }
}
