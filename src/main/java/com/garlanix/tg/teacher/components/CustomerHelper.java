package com.garlanix.tg.teacher.components;

import android.app.Activity;
import android.app.Application;

import com.garlanix.tg.teacher.utils.ToastUtil;
import com.moor.imkf.utils.YKFUtils;

/**
 * Entry to the 7moor online customer service. Only the stand-in of that SDK is on board and its
 * service cloud is not rebuilt, so opening the chat tells the user the service is unavailable.
 */
public class CustomerHelper {

    public static void init(Application application) {
        YKFUtils.init(application);
    }

    public static void login(Activity activity) {
        ToastUtil.showToast("在线客服暂不可用，请稍后再试");
    }
}
