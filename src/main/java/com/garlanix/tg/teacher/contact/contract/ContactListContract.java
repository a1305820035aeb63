/*
 * Lets a presenter fetch contacts by keyword. The view adds nothing to ILoadingViewSuccess, so
 * results arrive through that interface's callbacks.
 */
package com.garlanix.tg.teacher.contact.contract;

import com.garlanix.tg.teacher.http.loading.ILoadingViewSuccess;
import com.garlanix.tg.teacher.mvp.BasePresenter;

public interface ContactListContract {

    interface Presenter extends BasePresenter<View> {
        void getContactList(String keyWord);
    }

    interface View extends ILoadingViewSuccess {

    }
}
