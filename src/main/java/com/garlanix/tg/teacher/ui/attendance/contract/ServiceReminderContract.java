/*
 * MVP contract for a paged list request taking page size and page index as strings, in that order.
 * It is answered with an untyped HttpPager, a success flag and a RequestError.
 */
package com.garlanix.tg.teacher.ui.attendance.contract;

import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.http.model.HttpPager;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;

public interface ServiceReminderContract {
    interface View extends BaseView {

        void getNotifyListSuccess(boolean success, HttpPager pager, RequestError error);

    }

    interface Presenter extends BasePresenter<View> {

        void getNotifyList(String pageSize,String pageIndex);

    }
}
