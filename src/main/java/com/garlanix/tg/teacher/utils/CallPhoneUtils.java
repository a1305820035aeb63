/*
 * Shows a dialog asking the user to confirm a phone number. On confirmation it starts a direct
 * call, but only if the CALL_PHONE permission is already granted.
 */
package com.garlanix.tg.teacher.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import com.garlanix.tg.common.uikit.widget.dialog.CommonAlertDialog;
import com.garlanix.tg.teacher.TeacherApplication;

public class CallPhoneUtils {
    /**
     * The number the one-argument overload dials.
     */
    private static final String DEFAULT_PHONE = "4000000000";

    public static void callPhone(Context context) {
        callPhone(context, DEFAULT_PHONE);
    }

    @SuppressLint("MissingPermission")
    public static void callPhone(final Context context, final String phone) {
        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(context);
        builder.setMessage("拨打电话:" + phone);
        builder.setTitle("提示");
        builder.setNegativeButton("取消", (dialog, which) -> {

        });

        builder.setPositiveButton("确定", (dialog, which) -> {
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            // The permission is checked against the application context at the moment of the tap.
            // If it is missing, the tap does nothing and no permission request is shown.
            if (!(ContextCompat.checkSelfPermission(TeacherApplication.mContext,
                    Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED)) {
                return;
            }
            // Starts the call from the caller's context, not the application context.
            context.startActivity(intent);
        });
        builder.create().show();
    }
}
