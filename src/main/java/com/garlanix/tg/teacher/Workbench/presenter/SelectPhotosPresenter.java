/*
 * Loads a page of album photos and deletes selected photos, reporting each result to the view. The
 * constructor creates its own HomeApi for the paged load, while deletion creates another API
 * instance per call. Both requests are tracked by addSubscribe, run through RxUtil's HTTP
 * scheduler transformer and reach the view only when isAttach() holds.
 */
package com.garlanix.tg.teacher.Workbench.presenter;

import android.util.Log;

import com.garlanix.tg.teacher.Workbench.bean.GalleryDetailBean;
import com.garlanix.tg.teacher.Workbench.contract.SelectPhotosContract;
import com.garlanix.tg.teacher.api.HomeApi;
import com.garlanix.tg.teacher.http.RequestErrorFactory;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.HttpSubscribe;
import com.garlanix.tg.teacher.http.model.HttpPager;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.RxPresenter;
import com.garlanix.tg.teacher.mvp.service.ServiceGenerager;

/**
 * 相册删除作品
 */
public class SelectPhotosPresenter extends RxPresenter<SelectPhotosContract.View> implements SelectPhotosContract.Presenter {

    private HomeApi homeApi;

     public SelectPhotosPresenter(){
        homeApi = ServiceGenerager.createHomeApi();
     }


    @Override
    public void getWorkBenchSearch(int campusId, int page, int pageSize) {
        // campusId, page and pageSize go to getGalleryDetail with a fixed 1 in second position;
        // success delivers the HttpPager result unchanged, failure a null page with a request
        // error.
        addSubscribe(homeApi.getGalleryDetail(campusId,1,page,pageSize).compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<Result<HttpPager<GalleryDetailBean>>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            mView.getSelectPhotosSuccess(false, null, RequestErrorFactory.createRequestError(e));
                        }
                    }

                    @Override
                    public void onSucceed(Result<HttpPager<GalleryDetailBean>> response) {
                        if (isAttach()) {
                            mView.getSelectPhotosSuccess(true, response.getResult(), null);
                        }
                    }
                }));
    }

    @Override
    public void deleteImgs(int[] ids) {
        // The id array is wrapped by the inherited generalRequestBody; deleteImgsSuccess receives
        // only the success flag, with both other arguments null in every case.
        addSubscribe(ServiceGenerager.createHomeApi().deleteImgs(generalRequestBody(ids))
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<Result>() {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            mView.deleteImgsSuccess(false, null, null);
                        }
                    }

                    @Override
                    public void onSucceed(Result response) {
                        Log.d("这里是什么呢","-------");
                        if (isAttach()) {
                            mView.deleteImgsSuccess(true, null, null);
                        }
                    }
                }));

    }
}
