/*
 * MVP contract with three request and callback pairs. The presenter can load one record by id,
 * approve it with two change strings, or refuse it with a reason, and each call takes an Activity.
 * Each View callback reports a success flag, the parsed payload and a RequestError.
 */
package com.garlanix.tg.teacher.ui.attendance.contract;

import android.app.Activity;

import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.ui.attendance.bean.ApprovalBean;

public interface ApprovalDetailContract {
    interface View extends BaseView {

        void getSuperviseLisDetailtGetSuccess(boolean success, ApprovalBean result, RequestError error);

        /**
         * Unlike the other two callbacks, this one receives both the raw Result and an
         * ApprovalBean.
         */
        void getMakeUpApprovedSuccess(boolean success, Result result,ApprovalBean bean, RequestError error);

        void getMakeUprefuseSuccess(boolean success, ApprovalBean result, RequestError error);
    }
    interface Presenter extends BasePresenter<View> {

        void getSuperviseLisDetailtGet(Activity activity, String activityId);

        void getMakeUpApproved(Activity activity,String isRecordId,String schoolChange,String roadChange);

        void getMakeUprefuse(Activity activity,String isRecordId,String refuseReason);
    }
}
