/*
 * Pairs two requests on one work order with their answers. getWarnWorkOrder loads the detail by id
 * and answers through getWarnWorkOrderSuccess. getOperation sends an int operationType with a
 * message and answers through getOperationSuccess with a Result.
 */
package com.garlanix.tg.teacher.task.contract;

import android.app.Activity;

import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.task.bean.RvAlarmWorkOrderDetailBean;

/**
 * Work-order detail and the teacher's operations on it (comment, close, transfer).
 */
public interface AlarmWorkOrderDetailContract {
    interface View extends BaseView {
        void getWarnWorkOrderSuccess(boolean isSuccess, RvAlarmWorkOrderDetailBean bean, RequestError error);

        void getOperationSuccess(boolean isSuccess, Result result, RequestError error);
    }

    interface Presenter extends BasePresenter<View> {
        void getWarnWorkOrder(Activity activity, String workOrderId);

        void getOperation(Activity activity, String workOrderId, int operationType, String message);
    }
}
