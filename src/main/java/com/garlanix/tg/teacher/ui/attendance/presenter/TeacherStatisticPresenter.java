/*
 * Fetches paged teacher attendance statistics and delivers them to the TeacherStatistic view as a
 * list. The caller's map goes unchanged to getTeacherStatistics on the API built by
 * ServiceGenerager. The RxUtil transformer is applied and addSubscribe holds the subscription. A
 * loading dialog opens before the request and closes in whichever callback runs, but only while
 * isAttach() is true.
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
import com.garlanix.tg.teacher.ui.attendance.contract.TeacherStatisticContract;

import java.util.ArrayList;
import java.util.HashMap;

public class TeacherStatisticPresenter extends RxPresenter<TeacherStatisticContract.View> implements TeacherStatisticContract.Presenter {

    @Override
    public void getAttendanceWeekMonth(HashMap<String, Object> datas) {
        // Shown before the request starts; the isAttach() guards below decide whether it is
        // dismissed.
        mView.showLoadingDialog("");
        addSubscribe(ServiceGenerager.createAttendanceApi().getTeacherStatistics(datas)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<Result<HttpPager<ClassStatisticBean>>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            mView.dismissLoadingDialog();
                            // On failure the raw message is shown as a toast, then the view gets
                            // false, null data and the RequestError.
                            mView.showToast(e.getMessage());
                            mView.getAttendanceWeekMonthFinish(false, null, RequestErrorFactory.createRequestError(e));
                        }
                    }

                    @Override
                    public void onSucceed(Result<HttpPager<ClassStatisticBean>> response) {
                        if (isAttach()) {
                            mView.dismissLoadingDialog();
                            // A null page or null list becomes an empty ArrayList, so on success
                            // the view gets a non-null list. For example, a result with no list
                            // arrives as true with size 0.
                            if (response.getResult() != null && response.getResult().getList() != null) {
                                mView.getAttendanceWeekMonthFinish(true, response.getResult().getList(), null);
                            } else {
                                mView.getAttendanceWeekMonthFinish(true, new ArrayList<ClassStatisticBean>(), null);
                            }
                        }
                    }
                }));


    }

}
