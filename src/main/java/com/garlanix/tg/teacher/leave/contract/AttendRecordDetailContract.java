/*
 * Declares the presenter call that loads one attendance record by card id and the view callback
 * receiving it with a success flag and message.
 */
package com.garlanix.tg.teacher.leave.contract;

import com.garlanix.tg.teacher.leave.model.AttendRecordDetail;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;

public interface AttendRecordDetailContract {
    interface View extends BaseView {
        void getAttendRecordFinished(boolean success, AttendRecordDetail result, String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void getAttendRecord(long cardId);
    }
}
