/*
 * Asks the system for runtime permissions with request code 42, and turns the result into one
 * listener callback. After the system dialog, onRequestPermissionsResult reads each name's
 * rationale flag and splits the names into accepted and denied. If none were denied, the listener
 * gets onPermissionsGranted. If some were denied and no rationale flags are set, it gets
 * onPermissionsDenied. Otherwise it gets onPermissionsAskApply. The instance is retained across
 * configuration changes, so its listener survives rotation.
 */
package com.garlanix.tg.teacher.common.permissions;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class PermissionsFragment extends Fragment {
    /**
     * Results with any other request code are ignored by the switch below.
     */
    private static final int PERMISSIONS_REQUEST_CODE = 42;

    private Permissions.IPermissionsRequest mPermissionRequest;

    @TargetApi(23)
    boolean isGranted(String permission) {
        // getActivity() must be non-null, which Permissions ensures by running the pending add
        // right away.
        return getActivity().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    @TargetApi(23)
    boolean isRevoked(String permission) {
        // True only when device policy, not the user, has revoked the permission.
        return getActivity().getPackageManager().isPermissionRevokedByPolicy(permission,
                getActivity().getPackageName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance and its listener across configuration changes, so a result that
        // arrives after rotation still reaches mPermissionRequest.
        setRetainInstance(true);
    }

    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("Permissions", "onRequestPermissionsResult");
        switch (requestCode) {
            case PERMISSIONS_REQUEST_CODE:
                boolean[] shouldShowRequestPermissionRationale = new boolean[permissions.length];
                for (int i = 0; i < permissions.length; i++) {
                    // Flags are read after the dialog. A name the user granted, or denied with
                    // "don't ask again", reports false, while one denied without that choice
                    // reports true.
                    shouldShowRequestPermissionRationale[i] = shouldShowRequestPermissionRationale(permissions[i]);
                }
                onRequestPermissionsResult(permissions, grantResults, shouldShowRequestPermissionRationale);
                break;
        }
    }

    @TargetApi(23)
    void requestPermissions(@NonNull String[] permissions) {
        Log.e("Permissions", "requestPermissions");
        requestPermissions(permissions, PERMISSIONS_REQUEST_CODE);
    }

    public void setPermissionRequest(Permissions.IPermissionsRequest permissionRequest) {
        mPermissionRequest = permissionRequest;
    }

    void onRequestPermissionsResult(String[] permissions, @NonNull int[] grantResults, boolean[] shouldShowRequestPermissionRationale) {
        List<String> mDenied = new ArrayList<>();
        List<String> mAccept = new ArrayList<>();
        int showRequestPermission = 0;
        for (int i = 0, size = permissions.length; i < size; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                mAccept.add(permissions[i]);
            } else {
                mDenied.add(permissions[i]);
            }
            Log.e("Permission", "onRequestPermissionsResult permission:" + permissions[i]
                    + ",shouldShowRequestPermissionRationale:" + shouldShowRequestPermissionRationale[i]);
            // Counts flags across all names, but granted names add nothing since they report
            // false.
            if (shouldShowRequestPermissionRationale[i]) {
                showRequestPermission++;
            }
        }

        if (mPermissionRequest != null) {
            if (mDenied.isEmpty()) {
                mPermissionRequest.onPermissionsGranted(mAccept.toArray(new String[mAccept.size()]));
            } else {
                // Example: camera and audio asked, camera granted and audio denied with "don't ask
                // again" give a count of 0 and onPermissionsDenied([audio]). If audio was denied
                // only once, the count is 1 and onPermissionsAskApply receives the full array,
                // camera included.
                if (showRequestPermission == 0) {
                    //用户选择不在提示
                    mPermissionRequest.onPermissionsDenied(mDenied.toArray(new String[mDenied.size()]));
                } else {
                    mPermissionRequest.onPermissionsAskApply(permissions);
                }
            }
        }
    }
}
