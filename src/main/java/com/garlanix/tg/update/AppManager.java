/*
 * Keeps a process-wide, duplicate-free list of live activities, filled by DownloadManager's
 * lifecycle callbacks. The app uses it to test whether any activity remains or to finish them all.
 */
package com.garlanix.tg.update;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class AppManager {

    private static final String TAG = "AppManager";

    private static volatile AppManager instance;

    private List<Activity> activities = new ArrayList<>();

    private AppManager() {
    }

    /**
     * Double-checked locking; volatile on instance makes the constructed object visible to other
     * threads.
     */
    public static AppManager getInstance() {
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    public void finishAll() {
        // Finishes the newest activity first, then empties the list.
        for (int i = activities.size() - 1; i >= 0; i--) {
            activities.get(i).finish();
        }
        activities.clear();
    }

    public boolean isEmpty() {
        return activities.isEmpty();
    }

    public void addActivity(Activity activity) {
        // contains compares with equals, so adding the same activity again is ignored.
        if (!activities.contains(activity)) {
            activities.add(activity);

        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
