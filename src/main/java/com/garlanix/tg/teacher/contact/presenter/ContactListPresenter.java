/*
 * Loads the grouped contact list for a keyword and reports it to the view through
 * onLoadingSucceed. It uses a plain HttpSubscribe instead of the LoadingHttpSubscribe that the
 * other contact presenters use, and it keeps the subscription through addSubscribe.
 */
package com.garlanix.tg.teacher.contact.presenter;

import com.garlanix.tg.teacher.api.ContactApi;
import com.garlanix.tg.teacher.contact.contract.ContactListContract;
import com.garlanix.tg.teacher.contact.model.AllContactBean;
import com.garlanix.tg.teacher.http.RequestErrorFactory;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.HttpSubscribe;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.RxPresenter;

import javax.inject.Inject;

public class ContactListPresenter extends RxPresenter<ContactListContract.View> implements ContactListContract.Presenter {
    private ContactApi contactApi;

    @Inject
    public ContactListPresenter(ContactApi contactApi) {
        this.contactApi = contactApi;
    }

    @Override
    public void getContactList(String keyWord) {
        addSubscribe(contactApi.getContactList(keyWord).compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<Result<AllContactBean>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()){
                            // On failure the Throwable itself goes in the data slot, next to the
                            // error that RequestErrorFactory builds from it.
                            mView.onLoadingSucceed(false,e, RequestErrorFactory.createRequestError(e));
                        }
                    }

                    @Override
                    public void onSucceed(Result<AllContactBean> response) {
                        // A successful response with a null result is reported as success false
                        // with both data and error null, unlike a request failure, which carries
                        // an error.
                        if (response.getResult()!=null){
                            mView.onLoadingSucceed(true,response.getResult(),null);
                        }else {
                            mView.onLoadingSucceed(false,null,null);
                        }
                    }
                }));

    }
}
