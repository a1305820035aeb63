/*
 * Holds process-wide mutable settings for the trends module. These are a debug flag, placeholder
 * and error drawable ids for avatars, images and videos (-1 until the app assigns them), and the
 * current user id. login sets the user id and logout resets it. TrendsHelper compares like and
 * sender ids against that value.
 */
package com.garlanix.tg.teacher.dynamic.utils;

public final class TrendsConfig {

    public static boolean DEBUG = true;

    public static int AVATAR_DEFAULT_HOLDER = -1;
    public static int AVATAR_ERROR_HOLDER = -1;

    public static int IMAGE_DEFAULT_HOLDER = -1;
    public static int IMAGE_ERROR_HOLDER = -1;

    public static int VIDEO_DEFAULT_HOLDER = -1;
    public static int VIDEO_ERROR_HOLDER = -1;

    private TrendsConfig() {
    }

    /**
     * -1 stands for no logged-in user. It is both the initial value and what logout restores.
     */
    private static long sUserId = -1L;

    public static long getUserId() {
        return sUserId;
    }

    public static void login(long userID) {
        sUserId = userID;
    }

    public static void logout() {
        sUserId = -1L;
    }
}
