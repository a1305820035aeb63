/*
 * Pairs a loading-aware view, with no callbacks of its own, and a presenter fetching one page of a
 * class's attendance records by status.
 */
package com.garlanix.tg.teacher.leave.contract;

import com.garlanix.tg.teacher.http.loading.ILoadingViewSuccess;
import com.garlanix.tg.teacher.mvp.BasePresenter;

public interface AttendRecordContract {
    interface View extends ILoadingViewSuccess {

    }

    interface Presenter extends BasePresenter<View> {
        void getAttendRecordList(String classId, int status,int pageIndex);
    }
}
