package com.garlanix.tg.teacher.components;

import android.app.Activity;
import android.app.Application;

import com.garlanix.tg.teacher.UserLoginManager;
import com.garlanix.tg.teacher.model.UserInfo;
import com.m7.imkfsdk.KfStartHelper;
import com.moor.imkf.utils.YKFUtils;

/**
 * Entry to the 7moor online customer service: the chat is started for the logged-in user, by name
 * and user id.
 */
public class CustomerHelper {
    private static final String ACCESS_ID = "YOUR_7MOOR_ACCESS_ID";

    public static void init(Application application) {
        YKFUtils.init(application);
    }

    public static void login(Activity activity) {
        UserInfo user = UserLoginManager.getInstance().getUserInfo();
        if (user == null) return; // the chat is for the logged-in teacher
        new KfStartHelper(activity).initSdkChat(ACCESS_ID, user.getName(), user.getUserId());
    }
}
