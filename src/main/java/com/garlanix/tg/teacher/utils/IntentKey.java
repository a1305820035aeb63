/*
 * Holds intent extra keys; each constant's value equals its own name, so sender and receiver must
 * share these constants.
 */
package com.garlanix.tg.teacher.utils;

public class IntentKey {
    public static final String Buriedbatches="Buriedbatches";
    public static final String WORKBENCH="WORKBENCH";
    public static final String WORKBENCHNUM="WORKBENCHNUM";


    public static final String color = "color";
    public static final String changeColor = "changeColor";

    public static final String SignName="SignName";

}
