/*
 * Builds app-scoped broadcast action names by appending a fixed suffix to the package name.
 * Senders and receivers can then match them.
 */
package com.garlanix.tg.im.utils;

import android.content.Context;

/**
 * 跳转/广播action管理类
 */

public class ActionUtils {

    public static String enterAction(Context context) {
        return buildAction(context, "im.enter");
    }

    public static String deleteAction(Context context) {
        return buildAction(context, "im.delete");
    }

    public static String buildAction(Context context, String action) {
        // The suffix is joined with no separator.
        return context.getPackageName() + action;
    }

    private ActionUtils() {
    }
}
