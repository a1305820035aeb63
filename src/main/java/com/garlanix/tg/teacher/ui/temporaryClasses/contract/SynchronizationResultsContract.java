/*
 * MVP contract for fetching a synchronization result by message id. The presenter's
 * getNotifyResult starts the request, and the view's getNotifyResultSuccess receives either the
 * SynchronizationResultsBean or a RequestError.
 */
package com.garlanix.tg.teacher.ui.temporaryClasses.contract;

import android.app.Activity;

import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;
import com.garlanix.tg.teacher.ui.temporaryClasses.bean.SynchronizationResultsBean;

public class SynchronizationResultsContract {
    public interface Presenter extends BasePresenter<SynchronizationResultsContract.View> {
        void getNotifyResult(Activity activity,String msgId);

    }

    public interface View extends BaseView {
        void getNotifyResultSuccess(boolean isSuccess, SynchronizationResultsBean synchronizationResultsBean, RequestError error);
    }
}
