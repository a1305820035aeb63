/* Stand-in for the 7moor customer-service SDK (com.m7.imkfsdk.utils.permission): asks for
 * permissions (through the PermissionX library on the class path) and reports all-granted or not. */
package com.m7.imkfsdk.utils.permission;

import androidx.fragment.app.FragmentActivity;

import com.m7.imkfsdk.utils.permission.callback.OnRequestCallback;

public class PermissionXUtil {
    public static void checkPermission(FragmentActivity activity, OnRequestCallback callback, String... permissions) {
        com.permissionx.guolindev.PermissionX.init(activity).permissions(permissions).request((allGranted, granted, denied) -> {
            if (allGranted) {
                callback.requestSuccess();
            } else {
                callback.requestFail();
            }
        });
    }
}
