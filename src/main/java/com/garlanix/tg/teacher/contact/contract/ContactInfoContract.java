/*
 * Pairs two presenter requests with view callbacks. getContactInfo answers through
 * getContactInfoFinished with a ContactBean or a message. blackUser, taking a state, from and to
 * ids, a remark and an isClient flag, answers through blackUserFinished with a Result.
 */
package com.garlanix.tg.teacher.contact.contract;

import com.garlanix.tg.teacher.contact.model.ContactBean;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;
import com.garlanix.tg.teacher.mvp.Result;

public interface ContactInfoContract {

    interface Presenter extends BasePresenter<View> {
        void getContactInfo(String parentId, String clientId);

        void blackUser(int state, String fromId, String toId, String remark, String isClient);
    }

    interface View extends BaseView {
        void getContactInfoFinished(boolean succeed, ContactBean result, String msg);

        void blackUserFinished(boolean succeed, Result resultObj, String result);
    }
}
