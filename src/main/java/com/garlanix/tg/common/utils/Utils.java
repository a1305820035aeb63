package com.garlanix.tg.common.utils;

import android.app.Application;

/**
 * Holds the application for the helpers that need a context.
 */
public class Utils {
    private static Application sApp;

    public static void init(Application app) {
        sApp = app;
    }

    public static Application getApp() {
        return sApp;
    }
}
