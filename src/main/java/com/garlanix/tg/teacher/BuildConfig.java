package com.garlanix.tg.teacher;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.garlanix.tg.teacher";
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "2.67.3";
    public static final int VERSION_CODE = 20261023;
}
