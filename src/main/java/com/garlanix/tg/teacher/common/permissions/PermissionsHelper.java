/*
 * Wraps a Permissions request object so callers get a plain granted-or-denied callback, and can
 * optionally show a dialog asking the user to grant what was refused. Every reported outcome
 * stamps the current time for the activity in a shared static map. Both check methods return
 * without doing anything while that stamp is under 500 ms old, so a check repeated right after a
 * result is dropped. Callers should call onDestroy when the activity is torn down to clear its
 * entry. convertPermission builds the readable label list shown in both dialogs.
 */
package com.garlanix.tg.teacher.common.permissions;

import android.app.Activity;
import android.util.Log;

import com.garlanix.tg.teacher.utils.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 权限申请辅助类
 */

public class PermissionsHelper {


    // 记录每个 Activity 最近一次权限回调的时间，用于过滤回调后紧接着的 onResume 重复申请
    private static Map<String,Long> sRequestTimerMap = new HashMap<>();

    private PermissionsHelper() {
    }

    /**
     * Same as the four-argument form with isAsk false, so an ask-apply outcome is reported as
     * denied and no dialog is shown.
     */
    public static void checkPermission(Activity activity, IApplyPermissionCallback callback, final String... permissions) {
        checkPermission(activity, callback, false, permissions);
    }

    /**
     * Drops this activity's timestamp; otherwise the static map keeps the entry for the life of
     * the process.
     */
    public static void onDestroy(Activity activity){
        sRequestTimerMap.remove(activity.toString());
    }

    /**
     * True only when an outcome for this activity was recorded less than 500 ms ago, e.g. a stamp
     * at 10000 ms gives true at 10300 ms and false at 10600 ms; no stamp gives false.
     */
    public static boolean isRequestPermissionResume(Activity activity){
        Long timer = sRequestTimerMap.get(activity.toString());
        if(null == timer){
            return false;
        }
        return (System.currentTimeMillis() - timer) < 500;
    }

    public static void checkPermission(final Activity activity, final IApplyPermissionCallback callback, final boolean isAsk, final String... permissions) {
        // Inside the 500 ms window the call is dropped silently and the callback gets neither
        // method, so callers must not wait on it.
        if(isRequestPermissionResume(activity)){
            return ;
        }
        final Permissions applyPermissions = new Permissions(activity);
        applyPermissions.setPermissionRequest(new Permissions.IPermissionsRequest() {

            @Override
            public void onPermissionsDenied(String[] permissions) {
                Log.e("Permissions", "onPermissionsDenied");
                if (callback != null) {
                    callback.onPermissionsDenied();
                }
                // Each of the three outcomes stamps the time after notifying the callback, so
                // whatever the result, a check repeated within 500 ms is skipped.
                sRequestTimerMap.put(activity.toString(),System.currentTimeMillis());
            }

            @Override
            public void onPermissionsAskApply(String[] permissions) {
                Log.e("Permissions", "onPermissionsAskApply");
                // With isAsk the user sees the ask dialog instead of a callback; the callback
                // hears only later, when the dialog's retry reports a new outcome.
                if (isAsk) {
                    showPermissionAskDialog(activity, applyPermissions, permissions);
                } else {
                    if (callback != null) {
                        callback.onPermissionsDenied();
                    }
                }
                sRequestTimerMap.put(activity.toString(),System.currentTimeMillis());
            }

            @Override
            public void onPermissionsGranted(String[] permissions) {
                Log.e("Permissions", "onPermissionsGranted");
                if (callback != null) {
                    callback.onPermissionsGranted();
                }
                sRequestTimerMap.put(activity.toString(),System.currentTimeMillis());
            }
        });
        applyPermissions.request(permissions);
    }

    /**
     * Same flow as checkPermission without logging, except that an ask-apply outcome always
     * reaches the callback as denied and no dialog is shown.
     */
    public static void newsCheckPermission(Activity activity, IApplyPermissionCallback callback, boolean isAsk, String... permissions) {

        if(isRequestPermissionResume(activity)){
            return ;
        }
        Permissions applyPermissions = new Permissions(activity);
        applyPermissions.setPermissionRequest(new Permissions.IPermissionsRequest() {

            @Override
            public void onPermissionsDenied(String[] permissions) {
                if (callback != null) {
                    callback.onPermissionsDenied();
                }
                sRequestTimerMap.put(activity.toString(),System.currentTimeMillis());
            }

            @Override
            public void onPermissionsAskApply(String[] permissions) {
                if (callback != null) {
                    callback.onPermissionsDenied();
                }
                sRequestTimerMap.put(activity.toString(),System.currentTimeMillis());
            }

            @Override
            public void onPermissionsGranted(String[] permissions) {
                if (callback != null) {
                    callback.onPermissionsGranted();
                }
                sRequestTimerMap.put(activity.toString(),System.currentTimeMillis());
            }
        });
        applyPermissions.request(permissions);
    }




    public static String convertPermission(String... permissions) {
        StringBuilder stb = new StringBuilder();
        // Keyed by category, so both location permissions, or both storage permissions, yield a
        // single label; unlisted permissions add nothing.
        Map<String, String> container = new HashMap<>();

        for (String permission : permissions) {

            if ("android.permission.ACCESS_COARSE_LOCATION".equals(permission) ||
                    "android.permission.ACCESS_FINE_LOCATION".equals(permission)) {
                container.put("location", "定位权限");
                continue;
            }

            if ("android.permission.READ_EXTERNAL_STORAGE".equals(permission) ||
                    "android.permission.WRITE_EXTERNAL_STORAGE".equals(permission)) {
                container.put("storage", "存储权限");
                continue;
            }

            if ("android.permission.CAMERA".equals(permission)) {
                container.put("camera", "拍照权限");
                continue;
            }

            if ("android.permission.RECORD_AUDIO".equals(permission)) {
                container.put("record", "录音权限");
                continue;
            }

            if ("android.permission.READ_PHONE_STATE".equals(permission)) {
                container.put("phone", "电话权限");
            }
        }

        // Iterates in HashMap order, so labels need not follow input order, e.g. CAMERA,
        // ACCESS_FINE_LOCATION and ACCESS_COARSE_LOCATION yield 定位权限 and 拍照权限 joined by 、 in map
        // order.
        for (Map.Entry<String, String> entry : container.entrySet()) {
            stb.append(entry.getValue()).append("、");
        }
        String apply = stb.toString();
        if (apply.isEmpty()) {
            return apply;
        }
        // Removes the one trailing 、 added after the last label.
        return apply.substring(0, apply.length() - 1);
    }

    private static void showPermissionAskDialog(final Activity activity, final Permissions applyPermissions, final String... permissions) {
        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(activity);
        // The dialog cannot be cancelled, so the user must choose: the negative button finishes
        // the activity, and the positive one reruns the request on the same object, whose listener
        // reports the new outcome to the original callback.
        builder.setTitle("权限申请").setCancelable(false).setMessage(String.format("%s为必选项，全部开通才可以正常使用APP，请开启", convertPermission(permissions))).setNegativeButton("暂不", (dialog, which) -> {
            activity.finish();
        }).setPositiveButton("去开启", (dialog, which) -> {
            applyPermissions.request(permissions);
        });
        builder.create().show();
    }

    public static void showPermissionDeniedDialog(final Activity activity, String deniedContent, final String... permissions) {
        CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(activity);
        // deniedContent is used as the format string and only the label list is passed to it, so
        // it should hold at most one %s.
        builder.setTitle("权限申请").setCancelable(false).setMessage(String.format(deniedContent, convertPermission(permissions))).setNegativeButton("取消", (dialog, which) -> {
            activity.finish();
        }).setPositiveButton("去设置", (dialog, which) -> {
            AppUtils.turnOnNotification();
        });
        builder.create().show();
    }

    /**
     * Each reported outcome calls at most one of these; with isAsk an ask-apply outcome calls
     * neither until the dialog's retry reports again.
     */
    public interface IApplyPermissionCallback {
        void onPermissionsGranted();
        void onPermissionsDenied();
    }

    /**
     * 合并数组
     *
     * @param permissionsList
     * @return
     */
    public static String[] getApplyPermissions(String[]... permissionsList) {
        // Concatenates the arrays in argument order and keeps duplicates, e.g. {A, B} and {B} give
        // {A, B, B}; no arguments give an empty array.
        List<String> permissions = new ArrayList<>();
        for (String[] list : permissionsList) {
            Collections.addAll(permissions, list);
        }
        return permissions.toArray(new String[0]);
    }

}
