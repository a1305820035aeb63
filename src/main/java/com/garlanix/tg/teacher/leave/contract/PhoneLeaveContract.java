/*
 * Supports leaving school by QR code or by phone: leave sends a code with an index and answers
 * with a LeaveResultBean, while leavePhone answers with a list of children for the number.
 */
package com.garlanix.tg.teacher.leave.contract;

import com.garlanix.tg.teacher.leave.model.LeaveChildListBean;
import com.garlanix.tg.teacher.leave.model.LeaveResultBean;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;

import java.util.List;

public interface PhoneLeaveContract {
    interface View extends BaseView{
        void leaveFinished(boolean success, LeaveResultBean data, String msg);
        void PhoneLeaveFinished(boolean success, List<LeaveChildListBean> data, String msg);
    }
    interface Presenter extends BasePresenter<View>{
        void leave(int index,String qrCode);
        void leavePhone(String phone);
    }
}
