/*
 * Loads one page of videos for the view. getData puts the page and pageSize into a map, wraps it
 * with generalRequestBody, and calls HomeApi.getVideoList. The call goes through RxUtil's
 * scheduler transformer and ends in an HttpSubscribe. Both callbacks reach mView only while the
 * view is attached. Success and failure both arrive through getDataSuccess, with isRefresh and a
 * null argument telling them apart.
 */
package com.garlanix.tg.teacher.college.presenter;

import com.garlanix.tg.teacher.api.HomeApi;
import com.garlanix.tg.teacher.college.bean.VideoListBean;
import com.garlanix.tg.teacher.college.contract.TeacherCollegeContract;
import com.garlanix.tg.teacher.http.RequestErrorFactory;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.HttpSubscribe;
import com.garlanix.tg.teacher.http.model.HttpPager;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.RxPresenter;
import com.garlanix.tg.teacher.utils.DataUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class TeacherCollegePresenter extends RxPresenter<TeacherCollegeContract.View> implements TeacherCollegeContract.Presenter {
    private final HomeApi teacherCollegeApi;

    @Inject
    public TeacherCollegePresenter(HomeApi teacherCollegeApi) {
        this.teacherCollegeApi = teacherCollegeApi;
    }


    @Override
    public void getData(String pageIndex, String pageSize) {
        Map<String, Object> par = new HashMap<>();
        // The values are passed through unchanged as strings.
        par.put("page", pageIndex);
        par.put("pageSize", pageSize);
        HttpSubscribe<Result<HttpPager<VideoListBean>>> httpSubscribe = new HttpSubscribe<Result<HttpPager<VideoListBean>>>() {
            @Override
            public void onFailed(Throwable e) {
                // Skipping a detached view keeps late network results from touching a view that is
                // gone.
                if (isAttach()) {
                    mView.showToast(e.getMessage());
                    // On failure the view first gets a toast with the exception message, then
                    // isRefresh false, a null pager and a RequestError built from the throwable.
                    mView.getDataSuccess(false, null,
                            RequestErrorFactory.createRequestError(e));
                }

            }

            @Override
            public void onSucceed(Result<HttpPager<VideoListBean>> result) {
                if (isAttach()) {
                    // On success the view gets isRefresh true, the pager and a null error, and the
                    // server message is then passed to DataUtil.taskHint.
                    mView.getDataSuccess(true, result.getResult(), null);
                    DataUtil.taskHint(result.getMessage());
                }

            }

        };
        // addSubscribe hands the subscription to RxPresenter so the base presenter can track it
        // along with its other requests.
        addSubscribe(teacherCollegeApi.getVideoList(generalRequestBody(par))
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(httpSubscribe));

    }
}
