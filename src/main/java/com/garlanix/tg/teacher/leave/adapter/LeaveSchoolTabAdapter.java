/*
 * Supplies three fixed leave-school tabs to a ViewPager: the titles array sets the page count and
 * labels while fragmentList supplies the page for each position. getTabView inflates a custom tab
 * layout showing the same title, so tab and page titles match.
 */
package com.garlanix.tg.teacher.leave.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garlanix.tg.teacher.R;

import java.util.List;

public class LeaveSchoolTabAdapter extends FragmentPagerAdapter {
    private final Context mContext;
    private String[] titles = {"学生接退", "自行离校", "校车接送"};
    private final List<Fragment> fragmentList;


    public LeaveSchoolTabAdapter(FragmentManager fm, Context context, List<Fragment> fragments) {
        super(fm);
        this.mContext = context;
        this.fragmentList = fragments;
    }

    public List<Fragment> getFragments() {
        return fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from titles, not fragmentList, so the list passed in needs at least
        // three fragments or getItem throws for the missing positions.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    public View getTabView(int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tab_layout_text, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_title);
        textView.setText(titles[position]);
        return view;
    }
}
