/*
 * Links the leave-school list screen to its presenter: each presenter request, a list fetch by
 * school, date and status or one of four confirmations, has a matching view callback carrying a
 * success flag, the result and a RequestError.
 */
package com.garlanix.tg.teacher.leave.contract;

import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.http.loading.ILoadingViewSuccess;
import com.garlanix.tg.teacher.leave.model.LeaveInfoListBean;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.Result;

import okhttp3.RequestBody;

public interface LeaveSchoolContract {

    interface View extends ILoadingViewSuccess {


        void getLeaveSchoolListFinished(boolean success, LeaveInfoListBean result, RequestError msg);

        void getHandleLeavePickConfirmFinished(boolean success, Result resultResult, RequestError msg);

        void getStudentLeaveConfirmFinished(boolean success, Result result, RequestError msg);

        void getHandleLeaveConfirmFinished(boolean success, Result result, RequestError msg);

        void getHandleLeaveBatchConfirmFinished(boolean success, Result result, RequestError msg);


    }

    interface Presenter extends BasePresenter<View> {


        void getLeaveSchoolList(String schoolId, String date, String status);

        /**
         * Confirmation requests take a prebuilt okhttp RequestBody, so callers build the payload;
         * each answers through the view callback of the same name ending in Finished.
         */
        void getHandleLeavePickConfirm(String userId, String studentLeaveId, RequestBody requestBody);

        void getStudentLeaveConfirm(String loginId, String leaveApplyId, String studentLeaveId, RequestBody requestBody);

        void getHandleLeaveConfirm(String loginId, String leaveApplyId, RequestBody requestBody);

        void getHandleLeaveBatchConfirm(String loginId, String leaveApplyId, RequestBody requestBody);
    }
}
