/*
 * Drives a supervisor attendance screen through three independent requests against the attendance
 * API from ServiceGenerager: a paged class-statistics list, the schools the supervisor can choose,
 * and a TipsBean for one school and month. Each method shows a loading dialog before subscribing
 * and dismisses it in both callbacks. It then reports a success flag, the data and a
 * RequestErrorFactory error to its own view callback. No API is injected: each call builds its API
 * with ServiceGenerager.createAttendanceApi(), and each subscription is registered with
 * addSubscribe.
 */
package com.garlanix.tg.teacher.ui.attendance.presenter;

import com.garlanix.tg.teacher.http.RequestErrorFactory;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.HttpSubscribe;
import com.garlanix.tg.teacher.http.model.HttpPager;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.RxPresenter;
import com.garlanix.tg.teacher.mvp.service.ServiceGenerager;
import com.garlanix.tg.teacher.ui.attendance.bean.ClassStatisticBean;
import com.garlanix.tg.teacher.ui.attendance.bean.SchoolBean;
import com.garlanix.tg.teacher.ui.attendance.bean.TipsBean;
import com.garlanix.tg.teacher.ui.attendance.contract.SupervisorContract;
import com.garlanix.tg.teacher.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class SupervisorPresenter extends RxPresenter<SupervisorContract.View> implements SupervisorContract.Presenter {

    @Override
    public void getAttendanceWeekMonth(HashMap<String, Object> datas) {
        // The dialog opens with an empty message and is closed only by one of the callbacks below.
        mView.showLoadingDialog("");
        // The caller chooses the keys in datas, and the map is sent as it is.
        addSubscribe(ServiceGenerager.createAttendanceApi().getAttendanceSupervisor(datas)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<Result<HttpPager<ClassStatisticBean>>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            mView.dismissLoadingDialog();
                            mView.showToast(e.getMessage());
                            mView.getAttendanceWeekMonthFinish(false, null, RequestErrorFactory.createRequestError(e));
                        }
                    }

                    @Override
                    public void onSucceed(Result<HttpPager<ClassStatisticBean>> response) {
                        if (isAttach()) {
                            mView.dismissLoadingDialog();
                            // A missing page or list becomes an empty ArrayList. For example, a
                            // response whose result is null still yields success true with an
                            // empty list, so the view gets non-null data on success.
                            if (response.getResult() != null && response.getResult().getList() != null) {
                                mView.getAttendanceWeekMonthFinish(true, response.getResult().getList(), null);
                            } else {
                                mView.getAttendanceWeekMonthFinish(true, new ArrayList<ClassStatisticBean>(), null);
                            }
                        }
                    }
                }));


    }

    @Override
    public void getTeacherSchool() {
        mView.showLoadingDialog("");
        addSubscribe(ServiceGenerager.createAttendanceApi().getSupervisorSchoolArr()
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<Result<ArrayList<SchoolBean>>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        mView.dismissLoadingDialog();
                        mView.getTeacherSchoolFinish(false, null, RequestErrorFactory.createRequestError(e));
                        mView.showToast(e.getMessage());
                    }

                    @Override
                    public void onSucceed(Result<ArrayList<SchoolBean>> response) {
                        mView.dismissLoadingDialog();
                        // The school list is passed on as returned, without the empty-list
                        // substitution used in getAttendanceWeekMonth.
                        mView.getTeacherSchoolFinish(true, response.getResult(), null);
                    }
                }));
    }

    @Override
    public void getWxNames(String schoolId, String month) {
        mView.showLoadingDialog("");
        // Builds the request map from the two arguments under the keys schoolId and month; HashMap
        // accepts null values, so nulls are sent as they are.
        HashMap<String, Object> datas = new HashMap<>();
        datas.put("schoolId", schoolId);
        datas.put("month", month);
        addSubscribe(ServiceGenerager.createAttendanceApi().getWxNames(datas)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<Result<TipsBean>>() {
                    @Override
                    public void onSucceed(Result<TipsBean> response) {
                        mView.dismissLoadingDialog();
                        mView.getWxNamesFinish(true, response.getResult(), null);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        mView.dismissLoadingDialog();
                        mView.getWxNamesFinish(false, null, RequestErrorFactory.createRequestError(e));
                        // Failure is shown through the static ToastUtil rather than the view, and
                        // the empty-string prefix turns a null message into the text "null".
                        ToastUtil.showLongToast("" + e.getMessage());
                    }
                }));
    }

}
