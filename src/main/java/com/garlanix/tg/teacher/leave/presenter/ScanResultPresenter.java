/*
 * Loads a child's course list and submits a leave request, reporting each result to the
 * ScanResultContract.View through a LoadingHttpSubscribe built with mView and an empty string.
 * summitLeave turns a key-value map into a JSON request body before making the call. Neither
 * success callback checks getResult(), so any reply that reaches onSucceed is reported as success.
 */
package com.garlanix.tg.teacher.leave.presenter;

import com.garlanix.tg.teacher.api.LeaveApi;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.LoadingHttpSubscribe;
import com.garlanix.tg.teacher.leave.contract.ScanResultContract;
import com.garlanix.tg.teacher.leave.model.ChildCourseListBean;
import com.garlanix.tg.teacher.leave.model.LeaveSuccessBean;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.RxPresenter;
import com.garlanix.tg.teacher.utils.GsonUtils;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ScanResultPresenter extends RxPresenter<ScanResultContract.View> implements ScanResultContract.Presenter {


    /**
     * Sole dependency, set by the injected constructor.
     */
    private LeaveApi leaveApi;
    @Inject
    public ScanResultPresenter(LeaveApi leaveApi){this.leaveApi = leaveApi;}

    @Override
    public void getChildCourse(String childId) {
        addSubscribe(leaveApi.getChildCourseList(childId)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<Result<List<ChildCourseListBean>>>(mView,"") {
                    @Override
                    public void onFailed(Throwable e) {
                        mView.getChildCourseFinished(false,null,e.getMessage());
                    }

                    @Override
                    public void onSucceed(Result<List<ChildCourseListBean>> responseBody) {
                            // The result is forwarded as it is, so the list may be null even when
                            // the flag is true.
                            mView.getChildCourseFinished(true,responseBody.getResult(),responseBody.getMessage());
                    }
                }));
    }

    @Override
    public void summitLeave(Map<String,Object> map) {
        // The map is turned into a string first because the body is sent as JSON, as the media
        // type on the next line declares.
        String body = GsonUtils.GsonString(map);
        // OkHttp encodes the string with the charset named in the media type, UTF-8 here.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),body);
        addSubscribe(leaveApi.summitLeave(requestBody)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<Result<LeaveSuccessBean>>(mView,"") {
                    @Override
                    public void onFailed(Throwable e) {
                        mView.summitLeaveFinished(false,null,e.getMessage());
                    }

                    @Override
                    public void onSucceed(Result<LeaveSuccessBean> responseBody) {
                            // The whole Result goes to the view rather than its LeaveSuccessBean,
                            // with success true whatever getResult() holds.
                            mView.summitLeaveFinished(true,responseBody,responseBody.getMessage());

                    }
                }));
    }
}
