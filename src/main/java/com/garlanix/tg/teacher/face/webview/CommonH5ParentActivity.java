/*
 * Opens web pages in BrowerX5Activity. An address that RouteParseUtils.isHttpScheme rejects is
 * treated as relative and gets TeacherConstants.APP_URL put in front of it, and the result goes
 * into the "url" extra. The three static helpers differ only in their extras and in whether they
 * start the activity themselves. An instance of this activity also handles WebCallNativeEvent on
 * the main thread to renew the token when the web page asks.
 */
package com.garlanix.tg.teacher.face.webview;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.garlanix.tg.teacher.api.TeacherConstants;
import com.garlanix.tg.teacher.base.activity.BaseActivity;
import com.garlanix.tg.teacher.face.bean.WebCallNativeEvent;
import com.garlanix.tg.teacher.utils.RefreshTokenUtils;
import com.garlanix.tg.teacher.utils.RouteParseUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommonH5ParentActivity extends BaseActivity {
    public static void startActivity(Context context, String address) {
        // Defaults to portrait by passing false for the landscape flag.
        startActivity(context, address,false);
    }

    public static void startActivity(Context context, String address,boolean isLandspace) {
        if (!RouteParseUtils.isHttpScheme(address)) {
            // For example, a relative "a/b" becomes APP_URL followed by "a/b".
            address = TeacherConstants.APP_URL + address;
        }
        Log.d("这里的链接是什么",address+"---");
        Intent intent = new Intent(context, BrowerX5Activity.class);
        intent.putExtra("url", address);
        intent.putExtra("isLandscape",isLandspace);
        context.startActivity(intent);
    }

    /**
     * Same address handling as startActivity, but it sets a "showTop" extra instead of
     * "isLandscape".
     */
    public static void startAIActivity(Context context, String address,Boolean showTop) {

        if (!RouteParseUtils.isHttpScheme(address)) {
            address = TeacherConstants.APP_URL + address;
        }
        Log.d("这里的链接是什么",address+"---");
        Intent intent = new Intent(context, BrowerX5Activity.class);
        intent.putExtra("url", address);
        intent.putExtra("showTop",showTop);
        context.startActivity(intent);
    }

    /**
     * Builds the Intent without starting it and sets no orientation or showTop extra, so the
     * caller decides how to launch it.
     */
    public static Intent getBrowserIntent(Context context, String linkAddress) {
        // 不是完整的http链接就拼接地址
        if (!RouteParseUtils.isHttpScheme(linkAddress)) {
            linkAddress = TeacherConstants.APP_URL + linkAddress;
        }
        Log.d("这里的url是多少", linkAddress);
        Intent intent = new Intent(context, BrowerX5Activity.class);
        intent.putExtra("url", linkAddress);
        return intent;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(WebCallNativeEvent webCallNativeEvent) {
        // This logs for every event type, but only eventType 1 triggers a refresh.
        Log.e(RefreshTokenUtils.INSTANCE.getTAG(),"token过期,h5调原生续签");
        if (webCallNativeEvent.eventType == 1){
            RefreshTokenUtils.INSTANCE.refreshToken(this,Boolean.TRUE,false);
        }

    }
}
