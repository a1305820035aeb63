/*
 * Pairs the request and callback for changing a remark. The presenter's changeRemark takes a tag,
 * text and id, and the view hears the outcome through changeRemarkFinished.
 */
package com.garlanix.tg.teacher.contact.contract;

import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;
import com.garlanix.tg.teacher.mvp.Result;

public interface ChangeRemarkContract {

    interface Presenter extends BasePresenter<View> {
        void changeRemark(String tag, String text, String id);
    }

    interface View extends BaseView {
        void changeRemarkFinished(boolean succeed, Result result, String id);
    }
}
