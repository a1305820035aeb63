package com.garlanix.tg.teacher.common.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Shows fragments one over another in a container of an activity, each on the back stack.
 */
public class FragmentManagerUtil {
    private final FragmentManager mFragmentManager;
    private final int mContainerId;

    public FragmentManagerUtil(FragmentActivity activity, int containerId) {
        this.mFragmentManager = activity.getSupportFragmentManager();
        this.mContainerId = containerId;
    }

    public void addFragmentAndAdd2BackStack(Fragment fragment, String tag) {
        mFragmentManager.beginTransaction().add(mContainerId, fragment, tag).addToBackStack(tag).commitAllowingStateLoss();
    }

    public void replaceFragmentAndAdd2BackStack(Fragment fragment, String tag) {
        mFragmentManager.beginTransaction().replace(mContainerId, fragment, tag).addToBackStack(tag).commitAllowingStateLoss();
    }

    public Fragment getCurrentFragment() {
        return mFragmentManager.findFragmentById(mContainerId);
    }

    /**
     * Goes back one fragment; false when the first fragment is showing, so there is nothing to go
     * back to.
     */
    public boolean popBackStack() {
        if (mFragmentManager.getBackStackEntryCount() > 1) {
            mFragmentManager.popBackStack();
            return true;
        }
        return false;
    }
}
