/*
 * Builds explicit Intents for this app's activities and starts them from the application context
 * obtained through TeacherApplication. Every start method adds FLAG_ACTIVITY_NEW_TASK, which
 * Android requires when an activity is launched from a non-Activity context, then stores its
 * arguments as extras under the generic keys param1, param2 and param3 in parameter order. The
 * receiving activity must read each key with the type it was written with, for example getIntExtra
 * for an int and getSerializableExtra for a Serializable.
 */
package com.garlanix.tg.teacher.utils;

import android.content.Intent;

import com.garlanix.tg.teacher.TeacherApplication;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IntentUtil {

    /**
     * Senders here and receiving activities must use these same keys, since a mismatched key or
     * type silently yields the getter's default value.
     */
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";

    public static final String ARG_PARAM3 = "param3";

    public static final String MEETING_ID = "meetingId";

    public static final int TYPE_INTENT_ME = 1;
    public static final int TYPE_INTENT_LOGIN = 2;

    public static String ALL_COURSE = "allCourse";

    /**
     * APPLY_INTENT carries an int; apply_pay (1) and apply_agreement (2) are the values defined
     * for it here.
     */
    public static final String APPLY_INTENT = "apply_intent";

    public static final int apply_pay = 1;

    public static final int apply_agreement = 2;

    public static String SELECTING_LISTMODLE = "selecting_ListModle";

    public static String IS_ABOUT_IDA = "is_about_ida";
    public static String RANK_LIST = "RankList";


    //获取Intent
    public static Intent getIntent(Class clazz) {
        // Unlike the start methods, no NEW_TASK flag is added, so the caller must start this
        // Intent from an Activity or add the flag itself.
        return new Intent(TeacherApplication.getContext(), clazz);
    }

    public static void startActivity(Class clazz) {
        Intent intent = new Intent(TeacherApplication.getContext(), clazz);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        TeacherApplication.getContext().startActivity(intent);
    }

    public static <T extends Serializable> void startActivitySerialable(Class clazz, T t) {
        Intent intent = new Intent(TeacherApplication.getContext(), clazz);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The object travels as a Serializable extra, so the started activity receives a
        // deserialized copy, not the same instance.
        intent.putExtra(ARG_PARAM1, t);
        TeacherApplication.getContext().startActivity(intent);
    }

    /**
     * Payload goes under param1 and the apply type under apply_intent, such as apply_pay or
     * apply_agreement.
     */
    public static <T extends Serializable> void startActivitySerialableApply(Class clazz, T t,int applyType) {
        Intent intent = new Intent(TeacherApplication.getContext(), clazz);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(ARG_PARAM1, t);
        intent.putExtra(APPLY_INTENT, applyType);
        TeacherApplication.getContext().startActivity(intent);
    }

public static void startActivityWidthMeetingId(Class clazz, int meetingId) {
        Intent intent = new Intent(TeacherApplication.getContext(), clazz);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(MEETING_ID, meetingId);
        TeacherApplication.getContext().startActivity(intent);
    }


    public static void startActivity(Class clazz, String str) {
        Intent intent = new Intent(TeacherApplication.getContext(), clazz);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(ARG_PARAM1, str);
        TeacherApplication.getContext().startActivity(intent);
    }

    /**
     * Both extras share one inferred type T; the receiver reads the first from param1 and the
     * second from param2.
     */
    public static <T extends Serializable> void startActivitySerialable(Class clazz, T t, T t2) {
        Intent intent = new Intent(TeacherApplication.getContext(), clazz);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(ARG_PARAM1, t);
        intent.putExtra(ARG_PARAM2, t2);
        TeacherApplication.getContext().startActivity(intent);
    }

    public static void startActivity(Class clazz, String param1, String param2) {
        Intent intent = new Intent(TeacherApplication.getContext(), clazz);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(ARG_PARAM1, param1);
        intent.putExtra(ARG_PARAM2, param2);
        TeacherApplication.getContext().startActivity(intent);
    }

    /**
     * Overloads are chosen by argument types: startActivity(cls, 3, "v") lands here with the int
     * under param1 and the String under param2, while startActivity(cls, 3, 4) goes to the int,
     * int version.
     */
    public static void startActivity(Class clazz, int type, String tvbanben) {
        Intent intent = new Intent(TeacherApplication.getContext(), clazz);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(ARG_PARAM1, type);
        intent.putExtra(ARG_PARAM2, tvbanben);
        TeacherApplication.getContext().startActivity(intent);
    }

    public static void startActivity(Class clazz, int param) {
        Intent intent = new Intent(TeacherApplication.getContext(), clazz);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(ARG_PARAM1, param);
        TeacherApplication.getContext().startActivity(intent);
    }

    public static void startActivity(Class clazz, int param1, int param2) {
        Intent intent = new Intent(TeacherApplication.getContext(), clazz);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(ARG_PARAM1, param1);
        intent.putExtra(ARG_PARAM2, param2);
        TeacherApplication.getContext().startActivity(intent);
    }

    public static void startActivity(Class clazz, List<Integer> indexs, List<String> selectedmore, int index_times) {
        Intent intent = new Intent(TeacherApplication.getContext(), clazz);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // indexs and selectedmore must be ArrayList instances because they are cast before being
        // stored; any other List type throws ClassCastException here, while a null list passes
        // through as a null extra.
        intent.putIntegerArrayListExtra(ARG_PARAM1, (ArrayList<Integer>) indexs);
        intent.putStringArrayListExtra(ARG_PARAM2, (ArrayList<String>) selectedmore);
        intent.putExtra(ARG_PARAM3, index_times);
        TeacherApplication.getContext().startActivity(intent);
    }

    /**
     * The int goes under param1 and the boolean under param2, to be read with getBooleanExtra.
     */
    public static void startActivity(Class clazz, int type, boolean param2) {
        Intent intent = new Intent(TeacherApplication.getContext(), clazz);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(ARG_PARAM1, type);
        intent.putExtra(ARG_PARAM2, param2);
        TeacherApplication.getContext().startActivity(intent);
    }

    public static void startActivity(Class clazz, int type, String elementId, String param) {
        Intent intent = new Intent(TeacherApplication.getContext(), clazz);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(ARG_PARAM1, type);
        intent.putExtra(ARG_PARAM2, elementId);
        intent.putExtra(ARG_PARAM3, param);
        TeacherApplication.getContext().startActivity(intent);
    }


}
