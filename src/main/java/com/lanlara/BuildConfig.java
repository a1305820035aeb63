package com.lanlara;

public final class BuildConfig {
  public static final boolean debug = false;
  public static final String libraryPackageName = "com.lanlara";
  public static final String buildType = "release";
}
