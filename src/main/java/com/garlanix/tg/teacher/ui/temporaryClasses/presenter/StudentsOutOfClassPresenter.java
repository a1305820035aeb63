/*
 * Presenter that sends the class-exit and student-list requests and routes each outcome back to
 * the view. Every method gets its client from ServiceGenerager.createTemporaryClassesApi(),
 * applies RxUtil's HTTP scheduler helper, and registers the subscription through addSubscribe. The
 * callbacks touch the view only while isAttach() holds, so a response that arrives after the view
 * detaches is dropped.
 */
package com.garlanix.tg.teacher.ui.temporaryClasses.presenter;

import com.garlanix.tg.teacher.api.HomeApi;
import com.garlanix.tg.teacher.api.TemporaryClassesApi;
import com.garlanix.tg.teacher.http.RequestErrorFactory;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.HttpSubscribe;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.RxPresenter;
import com.garlanix.tg.teacher.mvp.service.ServiceGenerager;
import com.garlanix.tg.teacher.ui.temporaryClasses.bean.RvOutOfClassBean;
import com.garlanix.tg.teacher.ui.temporaryClasses.contract.StudentsOutOfClassContract;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class StudentsOutOfClassPresenter extends RxPresenter<StudentsOutOfClassContract.View> implements StudentsOutOfClassContract.Presenter {
  private TemporaryClassesApi temporaryClassesApi;

  @Inject
  public StudentsOutOfClassPresenter(HomeApi mHomeApi) {
    this.temporaryClassesApi=temporaryClassesApi;
  }


  @Override
  public void batchExit(String studentIds) {
    // The whole batch is a single string argument, and this method neither splits nor checks it.
    addSubscribe(ServiceGenerager.createTemporaryClassesApi().batchExit(studentIds)
            .compose(RxUtil.<Result>rxHttpSchedulerHelper())
            .subscribe(new HttpSubscribe<Result>() {
              @Override
              public void onFailed(Throwable e) {
                if (isAttach()) {
                  mView.batchExitSuccess(false, RequestErrorFactory.createRequestError(e));
                  // The raw exception message is shown as a toast after the failure callback, in
                  // addition to the RequestError passed to the view.
                  mView.showToast(e.getMessage());
                }
              }

              @Override
              public void onSucceed(Result response) {
                if (isAttach()) {
                  // Unlike exitStudent, a batch success shows no server message; the view gets
                  // only the flag.
                  mView.batchExitSuccess(true, null);
                }
              }
            }));
  }

  @Override
  public void exitStudent(String studentId, String exitDate) {
    // The keys studentId and exitDate are fixed here, and the map goes through generalRequestBody
    // before it is passed to exitStudent.
    HashMap<String, Object> params = new HashMap<>();
    params.put("studentId", studentId);
    params.put("exitDate", exitDate);
    addSubscribe(ServiceGenerager.createTemporaryClassesApi().exitStudent(generalRequestBody(params))
            .compose(RxUtil.<Result>rxHttpSchedulerHelper())
            .subscribe(new HttpSubscribe<Result>() {
              @Override
              public void onFailed(Throwable e) {
                if (isAttach()) {
                  mView.exitStudentSuccess(false, RequestErrorFactory.createRequestError(e));
                  mView.showToast(e.getMessage());
                }
              }

              @Override
              public void onSucceed(Result response) {
                if (isAttach()) {
                  // The server's own message is shown as a toast before the success callback runs.
                  mView.showToast(response.getMessage());
                  mView.exitStudentSuccess(true, null);
                }
              }
            }));

  }

  @Override
  public void getStudentList(String tempCourseRecodeId) {
    // mView is used here with no attach check, so the view must be attached when this is called;
    // the dialog is dismissed in both callbacks only while the view is still attached.
    mView.showLoadingDialog("");
    addSubscribe(ServiceGenerager.createTemporaryClassesApi().getStudentList(tempCourseRecodeId)
            .compose(RxUtil.<Result<List<RvOutOfClassBean>>>rxHttpSchedulerHelper())
            .subscribe(new HttpSubscribe<Result<List<RvOutOfClassBean>>>() {
              @Override
              public void onFailed(Throwable e) {
                if (isAttach()) {
                  mView.dismissLoadingDialog();
                  mView.getStudentListSuccess(false, null, RequestErrorFactory.createRequestError(e));
                  mView.showToast(e.getMessage());
                }
              }

              @Override
              public void onSucceed(Result<List<RvOutOfClassBean>> response) {
                if (isAttach()) {
                  mView.dismissLoadingDialog();
                  // The result list is forwarded with no null or empty check.
                  mView.getStudentListSuccess(true, response.getResult(), null);
                }
              }
            }));
  }
}
