/*
 * Registers, at most once per process, an activity lifecycle callback. On each activity
 * destruction it hides the soft keyboard for the focused view's window and clears that view's
 * focus. Only onActivityDestroyed does any work; the other callbacks are empty.
 */
package com.garlanix.util.memoryLeaks;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * The input method manager keeps the last focused view, and with it its destroyed activity. Once
 * installed, every destroyed activity hides the soft keyboard and drops its focus, so the manager
 * lets go of it.
 */
public final class IMMLeaks {
    /**
     * Read and set under the class lock of fixFocusedViewLeak. It is set before registering, so
     * repeated calls, even with another Application, add no second callback.
     */
    private static boolean sInstalled;

    private IMMLeaks() {
    }

    public static synchronized void fixFocusedViewLeak(Application application) {
        if (sInstalled) {
            return;
        }
        sInstalled = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity activity) {
                View focus = activity.getCurrentFocus();
                // With no focused view, the destroyed activity offers nothing to hide or unfocus,
                // so nothing is done.
                if (focus == null) {
                    return;
                }
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                }
                focus.clearFocus();
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }
}
