/*
 * Sends a remark change for a contact through ContactApi and reports the outcome to the attached
 * view. The request runs with RxUtil's scheduler transform, and its subscription is handed to
 * RxPresenter through addSubscribe.
 */
package com.garlanix.tg.teacher.contact.presenter;

import com.garlanix.tg.teacher.api.ContactApi;
import com.garlanix.tg.teacher.contact.contract.ChangeRemarkContract;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.LoadingHttpSubscribe;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.RxPresenter;

import javax.inject.Inject;

public class ChangeRemarkPresenter extends RxPresenter<ChangeRemarkContract.View> implements ChangeRemarkContract.Presenter {
    private ContactApi contactApi;

    @Inject
    public ChangeRemarkPresenter(ContactApi contactApi) {
        this.contactApi = contactApi;
    }

    @Override
    public void changeRemark(String fromUserId, String toUserId, String remark) {
        // The two ids and the remark go to the API as given, without validation.
        addSubscribe(contactApi.changeRemark(fromUserId,toUserId,remark).compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<Result>(mView,"") {
                    @Override
                    public void onFailed(Throwable e) {
                        // Each callback calls the view only while isAttach() is true, so a result
                        // that arrives after detach makes no view call.
                        if (isAttach()){
                            mView.changeRemarkFinished(false, null,e.getMessage());
                        }
                    }

                    @Override
                    public void onSucceed(Result response) {
                        if (isAttach()){
                            // On success the whole Result is passed along with its message; on
                            // failure the data is null and the message comes from the Throwable.
                            mView.changeRemarkFinished(true, response,response.getMessage());
                        }
                    }
                }));
    }
}
