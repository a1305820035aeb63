/*
 * Presenter that fetches a synchronization result for a message id through the injected HomeApi
 * and delivers it to the view. The request runs through RxUtil's HTTP scheduler helper and its
 * subscription is tracked by addSubscribe. Each callback does nothing once the view is detached.
 */
package com.garlanix.tg.teacher.ui.temporaryClasses.presenter;

import android.app.Activity;
import android.util.Log;

import com.garlanix.tg.teacher.api.HomeApi;
import com.garlanix.tg.teacher.http.RequestErrorFactory;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.HttpSubscribe;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.RxPresenter;
import com.garlanix.tg.teacher.ui.temporaryClasses.bean.SynchronizationResultsBean;
import com.garlanix.tg.teacher.ui.temporaryClasses.contract.SynchronizationResultsContract;

import javax.inject.Inject;

public class SynchronizationResultsPresenter extends RxPresenter<SynchronizationResultsContract.View> implements SynchronizationResultsContract.Presenter {
  private HomeApi mHomeApi;

  @Inject
  public SynchronizationResultsPresenter(HomeApi mHomeApi) {
    this.mHomeApi = mHomeApi;
  }


  @Override
  public void getNotifyResult(Activity context, String msgId) {
    addSubscribe(mHomeApi.getNotifyResult(msgId)
            .compose(RxUtil.<Result<SynchronizationResultsBean>>rxHttpSchedulerHelper())
            .subscribe(new HttpSubscribe<Result<SynchronizationResultsBean>>() {
              @Override
              public void onFailed(Throwable e) {
                if (isAttach()) {

                  // Unlike the student-exit presenter, a failure here shows no toast, so the view
                  // alone decides how to report the RequestError.
                  mView.getNotifyResultSuccess(false, null, RequestErrorFactory.createRequestError(e));

                }
              }

              @Override
              public void onSucceed(Result<SynchronizationResultsBean> response) {
                if (isAttach()) {
                  Log.d("中了这","对");
                  // The bean is forwarded with no null check, so a success callback can still
                  // carry a null result.
                  mView.getNotifyResultSuccess(true, response.getResult(), null);
                }
              }
            }));
  }
}
