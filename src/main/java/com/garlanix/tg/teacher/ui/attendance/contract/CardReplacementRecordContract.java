/*
 * MVP contract for a paged request taking page index and audit flag as strings. It is answered
 * with an untyped HttpPager, a success flag and a RequestError.
 */
package com.garlanix.tg.teacher.ui.attendance.contract;

import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.http.model.HttpPager;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;

public interface CardReplacementRecordContract {
    interface View extends BaseView {

        void getMakeUpListGetSuccess(boolean success, HttpPager pager, RequestError error);
    }
    interface Presenter extends BasePresenter<View> {

        void getMakeUpListGet(String pageIndex,String auditFlag);

    }
}
