/*
 * Sends a create-album request built from the given map and reports the outcome through
 * galleryAddFinish. The request is registered with addSubscribe and run through RxUtil's HTTP
 * scheduler transformer; each callback reaches the view only when isAttach() is true.
 */
package com.garlanix.tg.teacher.Workbench.presenter;

import com.garlanix.tg.teacher.Workbench.contract.GalleryAddContract;
import com.garlanix.tg.teacher.http.RequestErrorFactory;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.HttpSubscribe;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.RxPresenter;
import com.garlanix.tg.teacher.mvp.service.ServiceGenerager;

import java.util.Map;

/**
 * 相册 -- 新建相册
 */
public class GalleryAddPresenter extends RxPresenter<GalleryAddContract.View> implements GalleryAddContract.Presenter {


    @Override
    public void galleryAdd(Map<String, Object> map) {
        addSubscribe(ServiceGenerager.createHomeApi().galleryAdd(generalRequestBody(map))
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<Result>() {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            // Failure gives the view false plus a request error from
                            // RequestErrorFactory, then a toast of the raw exception message;
                            // success gives true and no error.
                            mView.galleryAddFinish(false, RequestErrorFactory.createRequestError(e));
                            mView.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSucceed(Result response) {
                        if (isAttach()) {
                            mView.galleryAddFinish(true, null);
                        }
                    }
                }));
    }
}
