/*
 * Shows a bottom sheet with up to four media actions (take photo, pick photo, record video, pick
 * video) plus cancel, and reports the chosen action to a caller-supplied listener as an int code.
 * Constructing an instance inflates and shows the popup straight away, so the listener must be set
 * right after construction, before the user taps an item. Taps on camera, storage and record items
 * go through a permission check first, and the listener fires only once permission is granted.
 * Every tap, including cancel, dismisses the popup.
 */
package com.garlanix.tg.teacher.ui.wallet.widget;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.PermissionUtils;
import com.garlanix.tg.common.uikit.widget.popup.PopUpWindowAnimation;
import com.garlanix.tg.common.uikit.widget.popup.PopupWindowFactory;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.common.permissions.CommonAlertDialog;
import com.garlanix.tg.teacher.common.permissions.PermissionComponent;
import com.garlanix.tg.teacher.common.permissions.Permissions;
import com.garlanix.tg.teacher.common.permissions.PermissionsHelper;
import com.garlanix.tg.teacher.utils.AppUtils;
import com.garlanix.tg.teacher.utils.ToastUtil;

import java.util.List;

public class PhotoPopupWindow implements View.OnClickListener {

    /**
     * Action codes passed to the listener; they are also the values accepted in the constructor's
     * types list.
     */
    public static final int TAKE_PHOTO = 0;
    public static final int CHOICE_PHOTO = 1;
    public static final int RECORD_VIDEO = 2;
    public static final int CHOICE_VIDEO = 3;

    /**
     * Created and shown inside the constructor, then dismissed on the first click.
     */
    private PopupWindow mPopupWindow;
    private FragmentActivity mActivity;
    /**
     * Null until setOnItemSelectedListener is called; each branch of onClick checks it before
     * notifying.
     */
    private OnItemSelectedListener mListener;

    /**
     * Default selector offering only the two photo actions.
     */
    public PhotoPopupWindow(FragmentActivity activity) {
        this(activity, TAKE_PHOTO, CHOICE_PHOTO);
    }

    /**
     * Offers all four actions: take photo, pick photo, record video and pick video.
     */
    public static PhotoPopupWindow createAllSelector(FragmentActivity activity) {
        return new PhotoPopupWindow(activity, TAKE_PHOTO, CHOICE_PHOTO, RECORD_VIDEO, CHOICE_VIDEO);
    }

    /**
     * Offers only the record video and pick video actions.
     */
    public static PhotoPopupWindow createVideoSelector(FragmentActivity activity) {
        return new PhotoPopupWindow(activity, RECORD_VIDEO, CHOICE_VIDEO);
    }

    /**
     * The popup is shown before the constructor returns; types lists which items to reveal, and
     * duplicates or unknown values are ignored.
     */
    public PhotoPopupWindow(FragmentActivity activity, int... types) {
        this.mActivity = activity;
        showPopupWindow(types);
    }

    /**
     * Items not named in types keep the visibility the layout gives them, for example
     * (CHOICE_VIDEO) reveals only the pick video row.
     */
    private void showPopupWindow(int... types) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_issuance_popup, null);
        View shootLayout = view.findViewById(R.id.layout_shoot);
        View choiceLayout = view.findViewById(R.id.layout_photo_choice);
        View recordLayout = view.findViewById(R.id.layout_record);
        View choiceVideoLayout = view.findViewById(R.id.layout_video_choice);
        for (int type : types) {
            switch (type) {
                case TAKE_PHOTO:
                    shootLayout.setVisibility(View.VISIBLE);
                    break;
                case CHOICE_PHOTO:
                    choiceLayout.setVisibility(View.VISIBLE);
                    break;
                case CHOICE_VIDEO:
                    choiceVideoLayout.setVisibility(View.VISIBLE);
                    break;
                case RECORD_VIDEO:
                    recordLayout.setVisibility(View.VISIBLE);
                    break;
            }
        }
        // Listeners are attached to all four rows whether or not they were revealed; onClick tells
        // them apart by view id.
        shootLayout.setOnClickListener(this);
        choiceLayout.setOnClickListener(this);
        recordLayout.setOnClickListener(this);
        choiceVideoLayout.setOnClickListener(this);
        view.findViewById(R.id.layout_cancel).setOnClickListener(this);
        // The popup is anchored to the decor view at the bottom with zero offsets, so it sits at
        // the bottom edge of the activity window.
        mPopupWindow = PopupWindowFactory.createFullWidthPopupWindow(mActivity, view, PopUpWindowAnimation.POP_FROM_BOTTOM);
        mPopupWindow.setBackgroundDrawable(mActivity.getResources().getDrawable(R.color.bg_common_page));
        mPopupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // The popup is dismissed at the end of this method for every id, right after any
        // permission request is issued and not when its result arrives.
        switch (v.getId()) {
            case R.id.layout_shoot://拍照
                if (mListener != null) {
                    // Without a listener the camera permission is never requested, and the tap
                    // only closes the popup.
                    PermissionComponent.getCameraPermisstion(mActivity, new PermissionUtils.SingleCallback() {
                        @Override
                        public void callback(boolean isAllGranted, @androidx.annotation.NonNull List<String> granted, @androidx.annotation.NonNull List<String> deniedForever, @androidx.annotation.NonNull List<String> denied) {
                            if (isAllGranted) {
                                mListener.onItemSelected(TAKE_PHOTO);
                            } else {
                                ToastUtil.showLongToast("请允许摄像头权限后再使用");
                            }
                        }
                    });

                }
                break;
            case R.id.layout_photo_choice://图片
                // Unlike the camera branch, the storage permission is requested even with no
                // listener; the listener is checked only inside the callback.
                PermissionComponent.getStoragePermisstion2(mActivity, new PermissionUtils.SingleCallback() {
                    @Override
                    public void callback(boolean isAllGranted, @androidx.annotation.NonNull List<String> granted, @androidx.annotation.NonNull List<String> deniedForever, @androidx.annotation.NonNull List<String> denied) {
                        if (isAllGranted) {
                            if (mListener != null) {
                                mListener.onItemSelected(CHOICE_PHOTO);
                            }
                        } else {
                            ToastUtil.showLongToast("请允许存储权限后再使用");
                        }
                    }
                });

                break;
            case R.id.layout_record:
                if (mListener != null) {
                    // Record needs both camera and microphone permissions; if they are denied, a
                    // dialog is shown instead of notifying the listener.
                    PermissionsHelper.checkPermission(mActivity, new PermissionsHelper.IApplyPermissionCallback() {
                                @Override
                                public void onPermissionsDenied() {
                                    new CommonAlertDialog.Builder(mActivity)
                                            .setTitle("权限申请")
                                            .setMessage("摄像头、麦克风权限尚未开启,无法正常使用")
                                            .setNegativeButton("取消", (dialog, which) -> {
                                                dialog.dismiss();
                                            })
                                            .setPositiveButton("去设置", (dialog, which) -> {
                                                // The positive button calls
                                                // AppUtils.turnOnNotification and does not dismiss
                                                // the dialog itself.
                                                AppUtils.turnOnNotification();
                                            }).create().show();
                                }

                                @Override
                                public void onPermissionsGranted() {
                                    mListener.onItemSelected(RECORD_VIDEO);
                                }
                            },
                            PermissionsHelper.getApplyPermissions(Permissions.CAMERA, Permissions.RECORD));
                }
                break;
            // Picking a video needs no permission check, so the listener is notified
            // synchronously.
            case R.id.layout_video_choice:
                if (mListener != null) {
                    mListener.onItemSelected(CHOICE_VIDEO);
                }
                break;
        }
        PopupWindowFactory.dismissWindow(mPopupWindow);
    }

    /**
     * Replaces any earlier listener; passing null turns off all notifications.
     */
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.mListener = listener;
    }

    public interface OnItemSelectedListener {
        public void onItemSelected(int type);
    }
}
