/*
 * A presenter checks a scanned QR code string, and the view receives the resulting LeaveResultBean
 * together with a success flag and message.
 */
package com.garlanix.tg.teacher.leave.contract;

import com.garlanix.tg.teacher.leave.model.LeaveResultBean;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;

public interface LeaveScanContract {
    interface View extends BaseView {
        void checkoutQRCodeFinished(boolean success, LeaveResultBean result, String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void checkoutQRCode(String code);
    }
}
