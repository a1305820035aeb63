/*
 * Pairs the request and callback for a complaint. The presenter's complain takes a parent id, a
 * name and a student client id, and the view gets complainFinished.
 */
package com.garlanix.tg.teacher.contact.contract;

import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;
import com.garlanix.tg.teacher.mvp.Result;

public interface ComplainContract {

    interface Presenter extends BasePresenter<View> {
        void complain(String parentId, String name, String studentClientId);
    }

    interface View extends BaseView {
        void complainFinished(boolean succeed, Result result, String studentClientId);
    }
}
