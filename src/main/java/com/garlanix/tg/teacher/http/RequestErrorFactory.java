/*
 * Turns request failures into RequestError values for the UI. createEmpty tags a message as EMPTY,
 * while createRequestError picks SERVER, CLIENT or API from the throwable and the device's
 * connectivity.
 */
package com.garlanix.tg.teacher.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.garlanix.tg.teacher.TeacherApplication;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class RequestErrorFactory {

    public static RequestError createEmpty(String message) {
        RequestError.Builder builder = new RequestError.Builder();
        builder.type(ErrorType.EMPTY);
        builder.msg(message);
        return builder.build();
    }

    public static RequestError createRequestError(Throwable tr) {
        RequestError.Builder builder = new RequestError.Builder();
        if (tr == null) {
            builder.type(ErrorType.SERVER);
            builder.msg("加载失败，请点击屏幕重试");
        } else if (!isNetworkAvailable() || tr instanceof ConnectException || tr instanceof UnknownHostException || tr instanceof SocketTimeoutException) {
            builder.type(ErrorType.CLIENT);
            builder.msg("网络开小差了，请点击屏幕重试");
        } else {
            builder.type(ErrorType.API);
            builder.msg("加载失败，请点击屏幕重试");
        }
        return builder.build();
    }

    public static boolean isNetworkAvailable() {
        // Needs the application component to be set up. Returns true as soon as any listed network
        // is CONNECTED, and false when the manager or the list is null or no network is connected.
        Context context = TeacherApplication.getAppComponent().getApplication();
        ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mgr != null) {
            NetworkInfo[] info = mgr.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

}
