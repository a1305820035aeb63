/*
 * Defines one call and its answer. getOperation sends an int operationType with a message for a
 * work order id, and getOperationSuccess receives a success flag, a Result and an error.
 */
package com.garlanix.tg.teacher.task.contract;

import android.app.Activity;

import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;
import com.garlanix.tg.teacher.mvp.Result;

/**
 * Sends one operation with its text on a work order.
 */
public interface ProcessingWorkOrderContract {
    interface View extends BaseView {
        void getOperationSuccess(boolean isSuccess, Result result, RequestError error);
    }

    interface Presenter extends BasePresenter<View> {
        void getOperation(Activity activity, String workOrderId, int operationType, String message);
    }
}
