/*
 * Answers a web page certificate error with a modal dialog, whose confirm button calls proceed and
 * whose cancel button calls cancel on the handler.
 */
package com.garlanix.tg.teacher.common.utils;

import android.app.Activity;
import android.webkit.SslErrorHandler;

import androidx.appcompat.app.AlertDialog;

/**
 * A page whose certificate fails the check is not opened silently: the user decides whether to go
 * on.
 */
public class SecurityUtil {

    public static void dealWithSslError(Activity activity, SslErrorHandler handler) {
        ask(activity, handler::proceed, handler::cancel);
    }

    /**
     * The same dialog for the SslErrorHandler type of the com.tencent.smtt package, which has
     * matching proceed and cancel methods.
     */
    public static void dealWithSslError2(Activity activity, com.tencent.smtt.export.external.interfaces.SslErrorHandler handler) {
        ask(activity, handler::proceed, handler::cancel);
    }

    private static void ask(Activity activity, Runnable proceed, Runnable cancel) {
        // setCancelable(false) stops back presses and outside taps from closing the dialog, so it
        // closes only through one of the two buttons, each of which answers the handler.
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("该网页的安全证书校验失败，是否继续访问？")
                .setCancelable(false)
                .setPositiveButton("继续", (dialog, which) -> proceed.run())
                .setNegativeButton("取消", (dialog, which) -> cancel.run())
                .show();
    }
}
