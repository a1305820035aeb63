package com.garlanix.tg.teacher.task.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * A ViewPager over a fixed list of fragments; pages are told when they become visible
 * (setUserVisibleHint), which they use to load on first show.
 */
public class VpAndFgmAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragments;

    public VpAndFgmAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
