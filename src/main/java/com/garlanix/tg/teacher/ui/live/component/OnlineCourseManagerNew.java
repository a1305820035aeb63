/*
 * A lazily created singleton that checks whether a school live room started early or was missed,
 * by passing the room id to a LiveStatePresenter that it owns. The constructor attaches the
 * instance as that presenter's view. A successful result is passed to DataUtil.dealLiveInfo, and a
 * failure shows its message as a long toast. The loading dialog opens over whichever activity is
 * on top, and it is kept in a field so dismissLoadingDialog can close that same instance later.
 */
package com.garlanix.tg.teacher.ui.live.component;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.garlanix.tg.common.uikit.widget.dialog.LoadingDialog;
import com.garlanix.tg.teacher.ui.live.contract.OnlineCourseLiveStateContract;
import com.garlanix.tg.teacher.ui.live.model.LiveHistoryBean;
import com.garlanix.tg.teacher.ui.live.presenter.LiveStatePresenter;
import com.garlanix.tg.teacher.utils.DataUtil;
import com.garlanix.tg.teacher.utils.ToastUtil;

/**
 * @Description: 在线课堂入口管理类
 */
@Deprecated
public class OnlineCourseManagerNew implements OnlineCourseLiveStateContract.View {

    /**
     * Created on the first getInstance call. Because the constructor is public, callers can still
     * build further instances.
     */
    private static OnlineCourseManagerNew sInstance;



    private LiveStatePresenter mPresenter = new LiveStatePresenter();

    public OnlineCourseManagerNew() {
        // Attaching here means every instance is registered with its presenter before any request
        // can go out.
        mPresenter.attachView(this);
    }

    /**
     * Double-checked locking. The outer check skips the lock once an instance exists. The inner
     * check stops two threads that both passed the outer check from building two instances.
     */
    public static OnlineCourseManagerNew getInstance() {
        if (sInstance == null) {
            synchronized (OnlineCourseManagerNew.class) {
                if (sInstance == null) {
                    sInstance = new OnlineCourseManagerNew();
                }
            }
        }
        return sInstance;
    }


    public void schoolLiveStatus(String roomId) {
        // The id must be a decimal string, so "1024" becomes 1024L. A null, empty or non-numeric
        // id throws NumberFormatException before the presenter is reached.
        mPresenter.schoolLiveStatus(Long.parseLong(roomId));
    }

    @Override
    public void schoolLiveStatusFinish(boolean isSuccess, LiveHistoryBean bean, String errorMsg) {
        if (isSuccess) {
            DataUtil.dealLiveInfo(bean);
        } else {
            ToastUtil.showLongToast(errorMsg);
        }
    }

    @Override
    public void showLoadingDialog(String message) {
        Activity activity = ActivityUtils.getTopActivity();
        // With no activity on top, no dialog is shown and the field keeps whatever dialog it held
        // before.
        if (activity == null) {
            return;
        }
        // Each call replaces the field, so a dialog still showing from an earlier call is no
        // longer reachable from dismissLoadingDialog.
        dialog = new LoadingDialog(activity);
        dialog.show();
    }

    @Override
    public void dismissLoadingDialog() {
        // This guard makes dismissing a no-op when no dialog was ever created or the current one
        // is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showToast(message);
    }

    LoadingDialog dialog;
}
