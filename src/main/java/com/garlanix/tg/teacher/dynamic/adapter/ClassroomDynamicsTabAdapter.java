/*
 * Supplies a ViewPager with fragments built by the caller under two fixed titles, and builds a
 * text tab view for each title.
 */
package com.garlanix.tg.teacher.dynamic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garlanix.tg.teacher.R;

import java.util.List;

public class ClassroomDynamicsTabAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragmentList;
    private String[] titles = {"动态反馈","签到记录"};
    private final Context mContext;
    public ClassroomDynamicsTabAdapter(FragmentManager fm, Context context,List<Fragment> list) {
        super(fm);
        this.mContext = context;
        this.fragmentList = list;
    }

    @Override
    public int getCount() {
        // The page count comes from the titles, not the list, so the list must hold at least two
        // fragments, and any beyond the second are never shown.
        return titles.length;
    }

    public List<Fragment> getFragments() {
        return fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    public View getTabView(int position) {
        // Inflated with no parent, so the layout's root layout parameters are dropped until the
        // caller attaches the view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tab_layout_text, null);
        TextView textView = view.findViewById(R.id.tv_title);
        textView.setText(titles[position]);
        return view;
    }
}
