/*
 * Keeps a static list of open Activities, oldest first and newest last, and adds three small
 * fragment transaction helpers. addActivity creates the list on first use, and initActivities
 * swaps in a list the caller provides. Removing an Activity by object only drops its entry.
 * Removing by name, index or exclusion, or removing all, also calls finish(). Several lookups and
 * removals read the list without a null check, so addActivity or initActivities must run before
 * them.
 */
package com.garlanix.tg.teacher.utils;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.core.util.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 用于管理Activity
 */
public class ActivityUtils {

    /**
     * Every method uses this list. It stays null until addActivity or initActivities sets it. The
     * last element counts as the most recent Activity.
     */
    private static List<Activity> mActivities;

    /**
     * Returns the live list itself, so any change the caller makes alters the stack.
     */
    public static List<Activity> getActivities() {
        return mActivities;
    }

    /**
     * Stores the given list by reference and replaces any earlier one. Passing null puts the class
     * back in its unset state, which getSize and getLastActivity handle but the name lookups do
     * not.
     */
    public static void initActivities(List<Activity> activities) {
        mActivities = activities;
    }

    public static void addFragmentToActivity(@NonNull FragmentManager fragmentManager,
                                             @NonNull Fragment fragment, int frameId) {
        // A null argument fails here, before any transaction is opened. commit() schedules the
        // change instead of running it immediately.
        Preconditions.checkNotNull(fragmentManager);
        Preconditions.checkNotNull(fragment);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(frameId, fragment);
        transaction.commit();
    }

    public static void showFragmentOfActivity(@NonNull FragmentManager fragmentManager,
                                              @NonNull Fragment fragment) {
        Preconditions.checkNotNull(fragmentManager);
        Preconditions.checkNotNull(fragment);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.show(fragment);
        transaction.commit();
    }

    public static void hideFragmentOfActivity(@NonNull FragmentManager fragmentManager,
                                              @NonNull Fragment fragment) {
        Preconditions.checkNotNull(fragmentManager);
        Preconditions.checkNotNull(fragment);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(fragment);
        transaction.commit();
    }

    /**
     * Duplicates are kept, so adding the same Activity twice leaves two entries.
     */
    public static void addActivity(@NonNull Activity activity) {
        if (mActivities == null) {
            mActivities = new ArrayList<>();
        }
        mActivities.add(activity);
    }

    public static void removeActivity(@NonNull Activity activity) {
        // Only drops the entry and never calls finish(). List.remove deletes only the first equal
        // entry.
        if (mActivities != null && mActivities.contains(activity)) {
            mActivities.remove(activity);
        }
    }

    public static void removeActivity(String name) {
        // Matches on the simple class name, so every instance of that class is finished and
        // removed. The list must already be set.
        for (int i = 0; i < mActivities.size(); i++) {
            if (mActivities.get(i).getClass().getSimpleName().equals(name)) {
                // With an int argument this call resolves to removeActivity(int), which finishes
                // the Activity and removes it by position.
                removeActivity(i);
                // 删除后下一个元素前移，需重新检查当前位置
                i--;
            }
        }
    }

    public static void removeActivity(int taskId) {
        // taskId is used as a list position, and any value outside 0..size-1 makes List.get throw.
        // finish() runs before the entry is removed.
        if (mActivities.get(taskId) != null) {
            mActivities.get(taskId).finish();
            mActivities.remove(taskId);
        }
    }

    public static int getSize() {
        if (mActivities == null) {
            return 0;
        }
        return mActivities.size();
    }

    public static Activity getLastActivity() {
        // Returns the entry added most recently, or null when the list is unset or empty.
        if (mActivities != null && mActivities.size() > 0) {
            return mActivities.get(mActivities.size() - 1);
        }
        return null;
    }

    /**
     * 关闭并删除除指定名称以外的所有Activity
     *
     * @param names 需要保留的Activity类名
     */
    public static void removeActivityExclude(String... names) {
        // Passing no names finishes nothing; it does not finish everything.
        if (names == null || names.length == 0) {
            return;
        }
        List<String> nameList = Arrays.asList(names);
        List<Activity> getActivity = new ArrayList<>();
        List<Activity> delActivity = new ArrayList<>();
        // Splits the stack in one pass. Example: for the names {"Main"} and a stack [Login, Main,
        // Detail], Main is kept and Login and Detail are finished.
        for (int i = 0; i < mActivities.size(); i++) {
            if (nameList.contains(mActivities.get(i).getClass().getSimpleName())) {
                getActivity.add(mActivities.get(i));
            } else {
                delActivity.add(mActivities.get(i));
            }
        }

        // The list is rebuilt with only the kept Activities before any finish() call, so the stack
        // already shows the final state while the others close.
        mActivities.clear();
        mActivities.addAll(getActivity);
        for (Activity temp : delActivity) {
            temp.finish();
        }
        delActivity.clear();
    }

    public static void removeAllActivity() {
        if (mActivities != null) {
            // finish() is called while holding a lock on the list object, and clear() runs after
            // the lock is released.
            synchronized (mActivities) {
                for (Activity activity : mActivities) {
                    activity.finish();
                }
            }
            mActivities.clear();
        }
    }

    public static Activity getActivity(String name) {
        Activity activity = null;
        // Scans the whole list and overwrites on each match, so with several instances of one
        // class the newest match is returned. Returns null if nothing matches.
        for (int i = 0; i < mActivities.size(); i++) {
            if (mActivities.get(i).getClass().getSimpleName().equals(name)) {
                activity = mActivities.get(i);
            }
        }
        return activity;
    }

    /**
     * activity栈中是否存在指定的Activity
     */
    public static boolean hasActivity(String name) {
        // Stops at the first match. The list must already be set.
        for (int i = 0; i < mActivities.size(); i++) {
            if (mActivities.get(i).getClass().getSimpleName().equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * activity栈是否为空
     */
    public static boolean isEmpty() {
        // Unlike getSize, this requires the list to be set.
        return mActivities.isEmpty();
    }


}
