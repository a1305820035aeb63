/* Stand-in for the 7moor customer-service SDK (com.m7.imkfsdk.utils.permission): permission check. */
package com.m7.imkfsdk.utils.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionX {
    public static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
