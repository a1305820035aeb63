/*
 * Requests one ClassStatisticDetailBean for a teacher's month of attendance and hands it to the
 * detail view. The caller-built map goes unchanged to getTeacherStatisticDetail on the API from
 * ServiceGenerager. A loading dialog is shown first and dismissed in whichever callback runs, and
 * the view hears the outcome only while isAttach() is true.
 */
package com.garlanix.tg.teacher.ui.attendance.presenter;

import com.garlanix.tg.teacher.http.RequestErrorFactory;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.HttpSubscribe;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.RxPresenter;
import com.garlanix.tg.teacher.mvp.service.ServiceGenerager;
import com.garlanix.tg.teacher.ui.attendance.bean.ClassStatisticDetailBean;
import com.garlanix.tg.teacher.ui.attendance.contract.TeacherStatisticsDetailContract;

import java.util.HashMap;

public class TeacherStatisticsDetailPresenter extends RxPresenter<TeacherStatisticsDetailContract.View> implements TeacherStatisticsDetailContract.Presenter {

    @Override
    public void getAttendanceMonth(HashMap<String, Object> datas) {
        mView.showLoadingDialog("");
        addSubscribe(ServiceGenerager.createAttendanceApi().getTeacherStatisticDetail(datas)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<Result<ClassStatisticDetailBean>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            // Here the toast comes before the dialog is dismissed; failure is then
                            // reported with null data and the RequestError.
                            mView.showToast(e.getMessage());
                            mView.dismissLoadingDialog();
                            mView.getAttendanceMonthFinish(false, null, RequestErrorFactory.createRequestError(e));
                        }
                    }

                    @Override
                    public void onSucceed(Result<ClassStatisticDetailBean> response) {
                        if (isAttach()) {
                            mView.dismissLoadingDialog();
                            // The detail bean is passed through as unwrapped from Result, with no
                            // substitution for null as in the list presenters.
                            mView.getAttendanceMonthFinish(true, response.getResult(), null);
                        }
                    }
                }));


    }

}
