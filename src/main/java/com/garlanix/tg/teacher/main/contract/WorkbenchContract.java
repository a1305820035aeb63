/*
 * Pairs a presenter that checks a teacher id for a live session with a view callback that gets the
 * success flag, live flag and error.
 */
package com.garlanix.tg.teacher.main.contract;

import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;

public interface WorkbenchContract {

    interface View extends BaseView {
        void checkLiveSuccess(boolean isSuccess, boolean isLive, RequestError requestError);
    }

    interface Presenter extends BasePresenter<View> {
        void checkLive(long teacherId);
    }
}
