/*
 * Runs two contact requests through ContactApi, one to block a user and one to load a contact's
 * profile, and reports each result to the attached view. Both chain the API call through RxUtil's
 * scheduler transform, register the subscription with addSubscribe and use a LoadingHttpSubscribe
 * bound to the view. The two calls are independent, and neither has to run before the other.
 */
package com.garlanix.tg.teacher.contact.presenter;

import com.garlanix.tg.teacher.api.ContactApi;
import com.garlanix.tg.teacher.contact.contract.ContactInfoContract;
import com.garlanix.tg.teacher.contact.model.ContactBean;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.LoadingHttpSubscribe;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.RxPresenter;

import javax.inject.Inject;

public class ContactInfoPresenter extends RxPresenter<ContactInfoContract.View> implements ContactInfoContract.Presenter {
    private ContactApi contactApi;

    @Inject
    public ContactInfoPresenter(ContactApi contactApi) {
        this.contactApi = contactApi;
    }

    @Override
    public void blackUser(int choose, String fromUserAccountId, String toUserAccountId, String fromUserId, String toUserId) {
        // choose and all four ids go to the API unchanged; no value of choose is checked here.
        addSubscribe(contactApi.blackUser(choose,fromUserAccountId,toUserAccountId,fromUserId,toUserId)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<Result>(mView,"") {
                    @Override
                    public void onFailed(Throwable e) {
                        // Only an attached view is told. A failure carries null data plus the
                        // exception message; a success carries the whole Result and its message.
                        if (isAttach()){
                            mView.blackUserFinished(false, null,e.getMessage());
                        }
                    }

                    @Override
                    public void onSucceed(Result response) {
                        if (isAttach()){
                            mView.blackUserFinished(true, response,response.getMessage());
                        }
                    }
                }));
    }

    @Override
    public void getContactInfo(String fromUserId, String toUserId) {
        addSubscribe(contactApi.getContactInfo(fromUserId,toUserId)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<Result<ContactBean>>(mView,"") {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()){
                            mView.getContactInfoFinished(false, null,e.getMessage());
                        }
                    }

                    @Override
                    public void onSucceed(Result<ContactBean> response) {
                        if (isAttach()){
                            // Unlike blackUser, a success unwraps the Result and hands over the
                            // ContactBean from getResult(), which may be null. The view must
                            // therefore cope with a true success flag paired with null data.
                            mView.getContactInfoFinished(true, response.getResult(),response.getMessage());
                        }
                    }
                }));
    }
}
