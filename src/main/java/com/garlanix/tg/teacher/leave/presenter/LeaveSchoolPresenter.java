/*
 * Sends a teacher's leave actions to LeaveApi and reports each outcome to the
 * LeaveSchoolContract.View. Every public method follows one pattern: it builds the Observable from
 * leaveApi, applies RxUtil.rxHttpSchedulerHelper(), subscribes with an HttpSubscribe and passes
 * the result to addSubscribe from RxPresenter. Each view callback takes a success flag, a payload
 * and a request error. A thrown error becomes a RequestErrorFactory error with a null payload,
 * while a reply counts as success only when its result is non-null. The success callbacks use
 * mView directly, so the view must already be set when a reply arrives.
 */
package com.garlanix.tg.teacher.leave.presenter;

import com.garlanix.tg.teacher.api.LeaveApi;
import com.garlanix.tg.teacher.http.RequestErrorFactory;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.HttpSubscribe;
import com.garlanix.tg.teacher.leave.contract.LeaveSchoolContract;
import com.garlanix.tg.teacher.leave.model.LeaveInfoListBean;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.RxPresenter;

import javax.inject.Inject;

import okhttp3.RequestBody;

@SuppressWarnings({"unchecked", "unused"})
public class LeaveSchoolPresenter extends RxPresenter<LeaveSchoolContract.View> implements LeaveSchoolContract.Presenter {

   // Sole dependency, set once by the injected constructor and used by every request method.
   private LeaveApi leaveApi;

   // Dagger builds the presenter through this constructor, and
   // LeaveSchoolPresenter_Factory.newInstance calls it as well.
   @Inject
    public LeaveSchoolPresenter(LeaveApi leaveApi) {
        this.leaveApi = leaveApi;
    }

    // Sends the batch confirmation body for the given teacher and school, and reports back through
    // getHandleLeaveBatchConfirmFinished.
    @Override
    public void getHandleLeaveBatchConfirm(String teacherId, String schoolId, RequestBody body) {
        addSubscribe(leaveApi.getHandleLeaveBatchConfirm(teacherId,schoolId,body)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<Result>() {
                    @Override
                    public void onFailed(Throwable e) {
                        // A failure is reported only while isAttach() returns true. The payload is
                        // then null, and the third argument carries the error built from the
                        // throwable.
                        if(isAttach()){
                            mView.getHandleLeaveBatchConfirmFinished(false, null,
                                    RequestErrorFactory.createRequestError(e));
                        }
                    }

                    @Override
                    public void onSucceed(Result responseBody) {
                        // Success means a non-null getResult(). Either way the whole Result goes
                        // to the view, not its content, and the error slot stays null. For
                        // example, a reply whose result is null yields (false, reply, null).
                        if(responseBody.getResult() != null){
                            mView.getHandleLeaveBatchConfirmFinished(true, responseBody, null);
                        }else{
                            mView.getHandleLeaveBatchConfirmFinished(false,responseBody,null);
                        }
                    }
                }));
    }

    // Same flow as the batch call, for a single confirmation, reported through
    // getHandleLeaveConfirmFinished.
    @Override
    public void getHandleLeaveConfirm(String teacherId, String schoolId, RequestBody body) {
        addSubscribe(leaveApi.getHandleLeaveConfirm(teacherId,schoolId,body)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<Result>() {
                    @Override
                    public void onFailed(Throwable e) {
                        if(isAttach()){
                            mView.getHandleLeaveConfirmFinished(false, null,
                                    RequestErrorFactory.createRequestError(e));
                        }
                    }

                    @Override
                    public void onSucceed(Result responseBody) {
                        if(responseBody.getResult() != null){
                            mView.getHandleLeaveConfirmFinished(true, responseBody, null);
                        }else{
                            mView.getHandleLeaveConfirmFinished(false,responseBody,null);
                        }
                    }
                }));
    }

    // Same flow again for the pick confirmation, reported through
    // getHandleLeavePickConfirmFinished.
    @Override
    public void getHandleLeavePickConfirm(String teacherId, String schoolId, RequestBody body) {
        addSubscribe(leaveApi.getHandleLeavePickConfirm(teacherId,schoolId,body)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<Result>() {
                    @Override
                    public void onFailed(Throwable e) {
                        if(isAttach()){
                            mView.getHandleLeavePickConfirmFinished(false, null,
                                    RequestErrorFactory.createRequestError(e));
                        }
                    }

                    @Override
                    public void onSucceed(Result responseBody) {
                        if(responseBody.getResult() != null){
                            mView.getHandleLeavePickConfirmFinished(true, responseBody, null);
                        }else{
                            mView.getHandleLeavePickConfirmFinished(false,responseBody,null);
                        }
                    }
                }));
    }

    /**
     * 学校端请假列表
     */
    @Override
    public void getLeaveSchoolList(String teacherId, String courseId, String leaveType) {
       // Fetches through leaveApi.getStudentLeaveList, forwarding teacherId, courseId and
       // leaveType unchanged.
       addSubscribe(leaveApi.getStudentLeaveList(teacherId,courseId,leaveType)
               .compose(RxUtil.rxHttpSchedulerHelper())
               .subscribe(new HttpSubscribe<Result<LeaveInfoListBean>>() {
                   @Override
                   public void onFailed(Throwable e) {
                       if(isAttach()){
                           mView.getLeaveSchoolListFinished(false,null,
                                   RequestErrorFactory.createRequestError(e));
                       }
                   }

                   @Override
                   public void onSucceed(Result<LeaveInfoListBean> responseBody) {
                       // Unlike the confirm calls, the view gets the unwrapped LeaveInfoListBean.
                       // A null result yields (false, null, null), with no error object.
                       if(responseBody.getResult() != null){
                           mView.getLeaveSchoolListFinished(true,responseBody.getResult(),null);
                       }else{
                           mView.getLeaveSchoolListFinished(false,null,null);
                       }
                   }
               }));
    }

    /**
     * 审核请假申请
     */
    @Override
    public void getStudentLeaveConfirm(String teacherId, String noticeId, String schoolId, RequestBody body) {
        // noticeId goes to the API between teacherId and schoolId, in the same order as this
        // method's parameters.
        addSubscribe(leaveApi.getStudentLeaveConfirm(teacherId,noticeId,schoolId,body)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<Result>() {
                    @Override
                    public void onFailed(Throwable e) {
                        if(isAttach()){
                            mView.getStudentLeaveConfirmFinished(false,null,
                                    RequestErrorFactory.createRequestError(e));
                        }
                    }

                    @Override
                    public void onSucceed(Result responseBody) {
                        // Same rule as the other confirm calls: success only when getResult() is
                        // non-null, with the whole Result handed over in both cases.
                        if(responseBody.getResult() != null){
                            mView.getStudentLeaveConfirmFinished(true,responseBody,null);
                        }else{
                            mView.getStudentLeaveConfirmFinished(false,responseBody,null);
                        }

                    }
                }));
    }
}
