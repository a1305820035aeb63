/*
 * Files a complaint from one user against another by posting a JSON body through ContactApi, then
 * reports success or failure to the attached view. Each call builds the body from a map of three
 * entries, serializes it with GsonUtils.GsonString and sends it as UTF-8 JSON.
 */
package com.garlanix.tg.teacher.contact.presenter;

import com.garlanix.tg.teacher.api.ContactApi;
import com.garlanix.tg.teacher.contact.contract.ComplainContract;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.LoadingHttpSubscribe;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.RxPresenter;
import com.garlanix.tg.teacher.utils.GsonUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ComplainPresenter extends RxPresenter<ComplainContract.View> implements ComplainContract.Presenter {
    private ContactApi contactApi;

    @Inject
    public ComplainPresenter(ContactApi contactApi) {
        this.contactApi = contactApi;
    }

    @Override
    public void complain(String fromUserId, String toUserId, String complainString) {
        // The key names put below are exactly what the server receives, so renaming one changes
        // the request format.
        Map map = new HashMap();
        map.put("imUserId",fromUserId);
        map.put("beComplainImUserId",toUserId);
        map.put("complaintType",complainString);
        // For example, ids "a" and "b" with type "x" give a body holding imUserId "a",
        // beComplainImUserId "b" and complaintType "x", with key order left to the map and the
        // serializer.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.GsonString(map));
        addSubscribe(contactApi.complain(body).compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<Result>(mView,"") {
                    @Override
                    public void onFailed(Throwable e) {
                        // The view is told only while isAttach() holds. A failure passes null data
                        // and the exception message; a success passes the full Result and its
                        // message.
                        if (isAttach()){
                            mView.complainFinished(false, null,e.getMessage());
                        }
                    }

                    @Override
                    public void onSucceed(Result response) {
                        if (isAttach()){
                            mView.complainFinished(true, response,response.getMessage());
                        }
                    }
                }));
    }
}
