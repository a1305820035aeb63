/*
 * Shows two fragments in a ViewPager and lets the user switch between them with two tab text
 * views. initEventAndData sets the toolbar title and installs an adapter over a fixed list, with a
 * SystemFragment at index 0 and a CustomFragment at index 1. onViewClicked receives tab clicks
 * through the generated binding. It moves the pager and recolours the two tabs to mark the chosen
 * one. mChooseTag records the last tab chosen this way.
 */
package com.garlanix.tg.teacher.dynamic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.activity.MVPActivity;
import com.garlanix.tg.teacher.dynamic.fragment.CustomFragment;
import com.garlanix.tg.teacher.dynamic.fragment.SystemFragment;

import java.util.ArrayList;
import java.util.List;

public class TemplateActivity extends MVPActivity {

    @BindView(R.id.txt_toolbar_title)
    TextView txtToolbarTitle;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_system)
    TextView tvSystem;
    @BindView(R.id.tv_custom)
    TextView tvCustom;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Index of the tab last chosen by a click: 0 for system, 1 for custom. It starts at 0 by
     * default. Only onViewClicked changes it, so swiping the pager leaves it and the tab colours
     * unchanged.
     */
    private int mChooseTag;

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, "快捷文案");

        // The list order fixes the page indices that onViewClicked relies on: position 0 is the
        // system page and position 1 is the custom page.
        List<Fragment> listFragmentList = new ArrayList<>();
        listFragmentList.add(new SystemFragment());
        listFragmentList.add(new CustomFragment());
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return listFragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                // Returns the same instances held in the list rather than creating new ones on
                // each call.
                return listFragmentList.get(position);
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_template;
    }

    @Override
    protected void initInject() {

    }

    @OnClick({R.id.tv_system, R.id.tv_custom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_system:
                // Returns early only when both the stored tag and the visible page are 0. For
                // example, after a swipe to page 1 with mChooseTag still 0, a click here still
                // moves back to page 0.
                if (mChooseTag == 0 && viewPager.getCurrentItem() == 0) return;
                viewPager.setCurrentItem(0);
                mChooseTag = 0;
                tvSystem.setTextColor(getResources().getColor(R.color.color_7eff));
                tvCustom.setTextColor(getResources().getColor(R.color.color_333));
                break;
            case R.id.tv_custom:
                // The same double check for index 1. Both conditions must hold before the click is
                // ignored.
                if (mChooseTag == 1 && viewPager.getCurrentItem() == 1) return;
                viewPager.setCurrentItem(1);
                mChooseTag = 1;
                tvSystem.setTextColor(getResources().getColor(R.color.color_333));
                tvCustom.setTextColor(getResources().getColor(R.color.color_7eff));
                break;
        }
    }
}
