/*
 * On devices whose Build.BRAND matches the checked string, ignoring case, reaches by reflection
 * into a system singleton named by the class string and replaces its stored mContext with the
 * application object. Any failure, such as the class or fields being absent, is caught and
 * printed.
 */
package com.garlanix.tg.teacher.utils;

import android.annotation.SuppressLint;
import android.os.Build;

import com.garlanix.tg.teacher.TeacherApplication;

import java.lang.reflect.Field;

public class LeakUtils {

    private static final String TAG = "LeakUtils";


    public static void fixLeak() {
        if ("SAMSUNG".equalsIgnoreCase(Build.BRAND)) {
            fixSamSungLeak();
        }
    }

    private static void fixSamSungLeak() {

        try {
            @SuppressLint("PrivateApi")
            Class<?> semMananagerClazz = Class.forName("com.samsung.android.emergencymode.SemEmergencyManager");
            Field instanceField = semMananagerClazz.getDeclaredField("sInstance");
            instanceField.setAccessible(true);
            // sInstance is static, so the argument to get is ignored; a null singleton makes the
            // following set throw NullPointerException, which the catch absorbs.
            Object semManagerObject = instanceField.get(semMananagerClazz);
            Field mContextField = semMananagerClazz.getDeclaredField("mContext");
            mContextField.setAccessible(true);
            mContextField.set(semManagerObject, TeacherApplication.getApp());
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


}
