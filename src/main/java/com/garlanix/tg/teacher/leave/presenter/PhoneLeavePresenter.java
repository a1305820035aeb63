/*
 * Runs the phone-based leave requests. leavePhone asks LeaveApi for a list of LeaveChildListBean
 * by phone string, and leave submits a leave by phone user id and child id. Both calls go through
 * RxUtil.rxHttpSchedulerHelper() and a LoadingHttpSubscribe built with mView and an empty string,
 * and their subscriptions are passed to addSubscribe. A failure passes the throwable's message as
 * the third argument, and a success passes the server's message.
 */
package com.garlanix.tg.teacher.leave.presenter;

import com.garlanix.tg.teacher.api.LeaveApi;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.LoadingHttpSubscribe;
import com.garlanix.tg.teacher.leave.contract.PhoneLeaveContract;
import com.garlanix.tg.teacher.leave.model.LeaveChildListBean;
import com.garlanix.tg.teacher.leave.model.LeaveResultBean;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.RxPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@SuppressWarnings({"unused", "unchecked"})
public class PhoneLeavePresenter extends RxPresenter<PhoneLeaveContract.View> implements PhoneLeaveContract.Presenter{

    // Sole dependency, set by the injected constructor.
    private LeaveApi leaveApi;
    @Inject
    public PhoneLeavePresenter(LeaveApi leaveApi){
        this.leaveApi = leaveApi;
    }


    @Override
    public void leave(int phoneUserId, String childId) {
        addSubscribe(leaveApi.leaveByPhone(phoneUserId,childId)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe( new LoadingHttpSubscribe<Result<LeaveResultBean>>(mView,""){

                    @Override
                    public void onFailed(Throwable e) {
                        // The message can be null, since Throwable.getMessage() may return null.
                        mView.leaveFinished(false,null,e.getMessage());
                    }

                    @Override
                    public void onSucceed(Result<LeaveResultBean> responseBody) {
                        // A null result reports false with a null payload but still forwards the
                        // server message.
                        if(responseBody.getResult() != null){
                            mView.leaveFinished(true,responseBody.getResult(),responseBody.getMessage());
                        }else{
                            mView.leaveFinished(false,null,responseBody.getMessage());
                        }
                    }
                }));
    }

    @Override
    public void leavePhone(String phone) {
        addSubscribe(leaveApi.getLeaveChildList(phone)
        .compose(RxUtil.rxHttpSchedulerHelper())
        .subscribe(new LoadingHttpSubscribe<Result<List<LeaveChildListBean>>>(mView,""){
            @Override
            public void onFailed(Throwable e) {
                mView.PhoneLeaveFinished(false,null,e.getMessage());
            }

            @Override
            public void onSucceed(Result<List<LeaveChildListBean>> responseBody) {
                if(responseBody.getResult() != null){
                    mView.PhoneLeaveFinished(true,responseBody.getResult(),responseBody.getMessage());
                }else{
                    // Unlike leave, a null result still counts as success and is replaced by a new
                    // empty list, so the view always receives a non-null list from this callback.
                    mView.PhoneLeaveFinished(true,new ArrayList<LeaveChildListBean>(),responseBody.getMessage());

                }
            }

        }));
    }
}
