/*
 * Sends a scanned pick-up code to the server through LeaveApi and reports the resulting
 * LeaveResultBean to the view through checkoutQRCodeFinished. The code is wrapped in a one-key
 * JSON object and posted as the request body. The stream passes through
 * RxUtil.rxHttpSchedulerHelper and is subscribed with a LoadingHttpSubscribe built with the view.
 */
package com.garlanix.tg.teacher.leave.presenter;

import com.garlanix.tg.teacher.api.LeaveApi;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.LoadingHttpSubscribe;
import com.garlanix.tg.teacher.leave.contract.LeaveScanContract;
import com.garlanix.tg.teacher.leave.model.LeaveResultBean;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.RxPresenter;
import com.garlanix.tg.teacher.utils.GsonUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LeaveScanPresenter extends RxPresenter<LeaveScanContract.View>
        implements LeaveScanContract.Presenter {

    private LeaveApi leaveApi;

    @Inject
    public LeaveScanPresenter(LeaveApi leaveApi) {
        this.leaveApi = leaveApi;
    }

    @Override
    public void checkoutQRCode(String scanResult) {
        // The body is a JSON object whose single key, pickUpCode, holds the scanned text
        // unchanged; for example, a scan of ABC123 produces {"pickUpCode":"ABC123"}.
        Map<String, String> map = new HashMap<>();
        map.put("pickUpCode", scanResult);
        // The charset in the media type makes OkHttp encode the JSON string as UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.GsonString(map));
        addSubscribe(leaveApi.getQRCodeLeave(body)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<Result<LeaveResultBean>>(mView, "") {
                    @Override
                    public void onFailed(Throwable e) {
                        mView.checkoutQRCodeFinished(false, null, e.getMessage());
                    }

                    // Success requires a non-null result; otherwise false is reported with the
                    // server message. Transport errors, handled in onFailed above, report false
                    // with the exception message.
                    @Override
                    public void onSucceed(Result<LeaveResultBean> response) {
                        if (response.getResult() != null) {
                            mView.checkoutQRCodeFinished(true, response.getResult(), response.getMessage());
                        } else {
                            mView.checkoutQRCodeFinished(false, null, response.getMessage());
                        }
                    }
                })
        );
    }
}
