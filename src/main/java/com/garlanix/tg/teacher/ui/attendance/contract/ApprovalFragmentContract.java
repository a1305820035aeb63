/*
 * MVP contract for a paged list request. The presenter takes an Activity plus page index, change
 * type and school id, all as strings. The view receives an untyped HttpPager together with a
 * success flag and a RequestError.
 */
package com.garlanix.tg.teacher.ui.attendance.contract;

import android.app.Activity;

import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.http.model.HttpPager;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;

public interface ApprovalFragmentContract {
    interface View extends BaseView {

        void getSuperviseListGetSuccess(boolean success, HttpPager pager, RequestError error);
    }
    interface Presenter extends BasePresenter<View> {

        void getSuperviseListGet(Activity activity, String pageIndex,String changeType,String schoolId);

    }

}
