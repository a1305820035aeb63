/*
 * Presenter that loads the students of a class through an injected DynamicApi, choosing between
 * two endpoints by type. Both branches run on RxUtil's schedulers, hand their subscription to
 * addSubscribe and report through the same view callback with a success flag, the list and, on
 * failure, an error from RequestErrorFactory. Only the type 2 branch writes the class id onto each
 * returned RightBean before reporting.
 */
package com.garlanix.tg.teacher.dynamic.presenter;

import com.garlanix.tg.teacher.api.DynamicApi;
import com.garlanix.tg.teacher.dynamic.bean.RightBean;
import com.garlanix.tg.teacher.dynamic.contract.RightContract;
import com.garlanix.tg.teacher.http.RequestErrorFactory;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.HttpSubscribe;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.RxPresenter;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class RightPresenter extends RxPresenter<RightContract.View> implements RightContract.Presenter {
    private DynamicApi mApi;

    @Inject
    public RightPresenter(DynamicApi api) {
        this.mApi = api;
    }


    /**
     * 获得班级对应的学生
     * @param classId
     */
    @SuppressWarnings("unchecked")
    @Override
    public void getCourseStudentList(final int classId, int type) {
        Timber.e("获得班级对应的学生");
        // type 2 uses the V2 endpoint; any other value, including 0 or a negative, takes the else
        // branch.
        if (type == 2) {
            addSubscribe(mApi.getCourseStudentListNewV2(classId)
                    .compose(RxUtil.rxHttpSchedulerHelper())
                    .subscribe(new HttpSubscribe<Result<List<RightBean>>>() {
                        @Override
                        public void onFailed(Throwable e) {
                            mView.getCourseStudentList(false, null, RequestErrorFactory.createRequestError(e));
                        }

                        @Override
                        public void onSucceed(Result<List<RightBean>> result) {
                            // Each student is given the requested classId as its course id, so
                            // every bean carries the class it was loaded for; a null or empty list
                            // skips the loop.
                            if (result != null && result.getResult() != null && result.getResult().size() > 0) {
                                for (int i = 0; i < result.getResult().size(); i++) {
                                    result.getResult().get(i).setCourseId(classId);
                                }
                            }
                            // The list is passed to the view even when it is empty.
                            mView.getCourseStudentList(true, result.getResult(), null);
                        }
                    }));
        }else {
            addSubscribe(mApi.getCourseStudentListNew(classId)
                    .compose(RxUtil.rxHttpSchedulerHelper())
                    .subscribe(new HttpSubscribe<Result<List<RightBean>>>() {
                        @Override
                        public void onFailed(Throwable e) {
                            mView.getCourseStudentList(false, null, RequestErrorFactory.createRequestError(e));
                        }

                        @Override
                        public void onSucceed(Result<List<RightBean>> result) {
                            // This branch leaves each bean's course id as the server sent it.
                            mView.getCourseStudentList(true, result.getResult(), null);
                        }
                    }));
        }

    }

}
