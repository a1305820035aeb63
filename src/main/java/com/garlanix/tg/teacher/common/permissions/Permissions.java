/*
 * Checks and requests Android runtime permissions through a headless PermissionsFragment attached
 * to the given activity under TAG. request() sorts each name into granted, revoked by policy, or
 * still to ask. When nothing is left to ask it reports at once to the listener. Otherwise it hands
 * only the names still to ask to the fragment, which reports after the system dialog.
 * setPermissionRequest passes the same listener to both, and must be called before request() for
 * either path to deliver results. Below API 23 every permission counts as granted.
 */
package com.garlanix.tg.teacher.common.permissions;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.FragmentManager;
import android.os.Build;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public final class Permissions {

    /**
     * Named groups meant for the varargs of request. Example: request(Permissions.CAMERA_RECORD)
     * asks for camera and microphone together.
     */
    public static final String[] CAMERA = new String[]{
            Manifest.permission.CAMERA
    };
    public static final String[] LOCATION = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    public static final String[] IMEI = new String[]{
            Manifest.permission.READ_PHONE_STATE
    };

    public static final String[] STORAGE = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    public static final String[] RECORD = new String[]{
            Manifest.permission.RECORD_AUDIO
    };

    public static final String[] CAMERA_RECORD = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };

    public static final String[] CONTACT = new String[]{
            Manifest.permission.READ_CONTACTS
    };

    public static final String[] CALL = new String[]{
            Manifest.permission.CALL_PHONE
    };
    public static final String TAG = "Permissions";

    /**
     * Package-private, and shared by every Permissions built for the same activity because it is
     * looked up by TAG.
     */
    PermissionsFragment mPermissionsFragment;

    private IPermissionsRequest mPermissionRequest;

    public Permissions(@NonNull Activity activity) {
        mPermissionsFragment = getPermissionsFragment(activity);
    }


    private PermissionsFragment findPermissionsFragment(Activity activity) {
        // Uses the platform FragmentManager, not a support one, so the tag must be unique among
        // that activity's platform fragments.
        return (PermissionsFragment) activity.getFragmentManager().findFragmentByTag(TAG);
    }

    private PermissionsFragment getPermissionsFragment(Activity activity) {
        PermissionsFragment permissionsFragment = findPermissionsFragment(activity);
        boolean isNewInstance = permissionsFragment == null;
        if (isNewInstance) {
            permissionsFragment = new PermissionsFragment();
            FragmentManager fragmentManager = activity.getFragmentManager();
            // commitAllowingStateLoss lets the fragment be added even after the activity saved its
            // state.
            fragmentManager
                    .beginTransaction()
                    .add(permissionsFragment, TAG)
                    .commitAllowingStateLoss();
            // Running the transaction now attaches the fragment, so getActivity() is non-null
            // right after the constructor returns.
            fragmentManager.executePendingTransactions();
        }
        return permissionsFragment;
    }

    public boolean isGranted(String permission) {
        // Below API 23 this returns true without touching the fragment, since runtime permissions
        // do not exist there.
        return !isMarshmallow() || mPermissionsFragment.isGranted(permission);
    }

    boolean isMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public boolean isRevoked(String permission) {
        // Below API 23 this is always false, for the same reason.
        return isMarshmallow() && mPermissionsFragment.isRevoked(permission);
    }

    public void request(String... permissions) {

        List<String> rawPermissions = new ArrayList<>();
        List<String> mPermissions = new ArrayList<>();
        List<String> revokedPermissions = new ArrayList<>();
        // Granted is checked first, so a granted name is never counted as revoked. Example:
        // LOCATION with fine granted and coarse neither granted nor revoked gives rawPermissions =
        // [coarse], and only coarse is sent to the system.
        for (String permission : permissions) {
            if (isGranted(permission)) {
                mPermissions.add(permission);
            } else if (isRevoked(permission)) {
                revokedPermissions.add(permission);
            } else {
                rawPermissions.add(permission);
            }
        }

        // When some names still need asking, the already-granted and revoked ones are not reported
        // from here. The fragment reports only the names it asked for.
        if (rawPermissions.isEmpty()) {
            if (mPermissionRequest != null) {
                // When nothing needs asking, policy-revoked names go to onPermissionsDenied, and
                // otherwise onPermissionsGranted receives the granted names. Without a listener,
                // nothing is reported.
                if (revokedPermissions.isEmpty()) {
                    mPermissionRequest.onPermissionsGranted(mPermissions.toArray(new String[mPermissions.size()]));
                } else {
                    mPermissionRequest.onPermissionsDenied(revokedPermissions.toArray(new String[revokedPermissions.size()]));
                }
            }
        } else {
            requestPermissionsFromFragment(rawPermissions.toArray(new String[rawPermissions.size()]));
        }

    }

    /**
     * Reached only when rawPermissions is non-empty. Below API 23 isGranted is always true, so
     * that cannot happen there.
     */
    @TargetApi(Build.VERSION_CODES.M)
    void requestPermissionsFromFragment(String[] permissions) {
        mPermissionsFragment.requestPermissions(permissions);
    }


    public void setPermissionRequest(IPermissionsRequest permissionRequest) {
        mPermissionRequest = permissionRequest;
        // Both need the listener: immediate outcomes come from request(), and dialog outcomes come
        // from the fragment.
        mPermissionsFragment.setPermissionRequest(permissionRequest);
    }

    /**
     * onPermissionsAskApply is called only by the fragment, when something was denied and at least
     * one asked name may still show a rationale.
     */
    public interface IPermissionsRequest {
        void onPermissionsGranted(String[] permissions);

        void onPermissionsDenied(String[] permissions);

        void onPermissionsAskApply(String[] permissions);
    }
}
