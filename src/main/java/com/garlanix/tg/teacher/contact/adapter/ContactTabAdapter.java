/*
 * Feeds a two-tab pager with fragments supplied by the caller and fixed tab titles. The page count
 * comes from the title array, not from the list.
 */
package com.garlanix.tg.teacher.contact.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ContactTabAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;

    private String[] titles ={"在读学生","全部学生"};

    private Context mContext;

    public ContactTabAdapter(FragmentManager fragmentManager, Context context, List<Fragment> fragmentList) {
        super(fragmentManager);
        mContext = context;
        this.fragmentList = fragmentList;
    }

    @Override
    public int getCount() {
        // The count is titles.length, so fragmentList must hold at least that many fragments for
        // getItem to succeed.
        return titles.length;
    }

    /**
     * Returns the caller's list itself, so changes made through it change what getItem returns.
     */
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
}
