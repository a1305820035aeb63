/*
 * Holds two string constants, an app id and an SDK key.
 */
package com.garlanix.tg.teacher.common;

public class Constants {

    public static final String APP_ID = "YOUR_APP_ID";

    public static final String SDK_KEY = "YOUR_SDK_KEY";

}
