/*
 * MVP contract with three requests that each take an Activity. The first submits an application
 * built from a change-info string, a change type and a remark. The second runs a check for a given
 * user id, and the third fetches a record by id. Results arrive as CardReplacementBean or
 * CheckToMakeUpBean with a success flag and a RequestError.
 */
package com.garlanix.tg.teacher.ui.attendance.contract;

import android.app.Activity;

import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;
import com.garlanix.tg.teacher.ui.attendance.bean.CardReplacementBean;
import com.garlanix.tg.teacher.ui.attendance.bean.CheckToMakeUpBean;

public interface CardReplacementApplicationContract {
    interface View extends BaseView {
        void getMakeUApplySuccess(boolean success, CardReplacementBean result, RequestError error);

        void getMakeUCheckToMakeUpSuccess(boolean success, CheckToMakeUpBean result, RequestError error);

        void getMakeUpGetSuccess(boolean success, CardReplacementBean result, RequestError error);
    }
    interface Presenter extends BasePresenter<View> {

        /**
         * changeInfoList is a single String rather than a list type.
         */
        void getMakeUApply(Activity activity, String changeInfoList, String changeType, String remark);

        void getMakeUCheckToMakeUp(Activity activity,String slUserId);

        void getMakeUpGet(Activity activity,String id);
    }


}
