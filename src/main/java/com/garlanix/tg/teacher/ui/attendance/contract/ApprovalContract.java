/*
 * MVP contract whose view and presenter declare no methods beyond their base interfaces.
 */
package com.garlanix.tg.teacher.ui.attendance.contract;

import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;

public interface ApprovalContract {
    interface View extends BaseView {
    }
    interface Presenter extends BasePresenter<View> {
    }
}
