/*
 * Loads paged gallery files for a class and deletes gallery files by id, reporting results through
 * LiveData. Delete outcomes go to one shared field, while each page request returns its own new
 * LiveData. That LiveData carries a ComponentResponseBean holding a success flag and either the
 * pager or the error. Both calls go through the home API with the RxUtil scheduler helper.
 */
package com.garlanix.tg.teacher.Workbench.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garlanix.tg.teacher.Workbench.bean.ComponentResponseBean;
import com.garlanix.tg.teacher.Workbench.bean.GalleryDetailBean;
import com.garlanix.tg.teacher.Workbench.bean.SelectPhotosBean;
import com.garlanix.tg.teacher.base.viewmodel.BaseViewModel;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.HttpSubscribe;
import com.garlanix.tg.teacher.http.model.HttpPager;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.service.ServiceGenerager;
import com.garlanix.tg.teacher.utils.ToastUtil;

import java.util.List;

public class GalleryDetailVM extends BaseViewModel {
    public MutableLiveData<List<SelectPhotosBean>> liveData = new MutableLiveData<>();
    public MutableLiveData<List<SelectPhotosBean>> liveDataVideo = new MutableLiveData<>();

    /**
     * Receives true after a successful delete and false after a failed one. Every delete call
     * shares this field, so observers see only the latest outcome.
     */
    public MutableLiveData<Boolean> liveDataDelete = new MutableLiveData<>();

    /**
     * The ids are turned into a request body by the inherited generalRequestBody and sent as the
     * body of the gallery batch-delete request.
     */
    public void deleteImgs(int[] ids) {
        ServiceGenerager.createHomeApi().deleteImgs(generalRequestBody(ids))
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<Result>() {
                    @Override
                    public void onFailed(Throwable e) {
                        // The throwable's message is shown as a long toast before false is
                        // published.
                        ToastUtil.showLongToast(e.getMessage());
                        liveDataDelete.setValue(false);
                    }

                    @Override
                    public void onSucceed(Result response) {
                        // Any completed response counts as success; its contents are not
                        // inspected.
                        liveDataDelete.setValue(true);
                    }
                });
    }


    public GalleryDetailVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Each call creates a new LiveData, so the caller must observe the instance it returns.
     * classId and typeTwo fill the path segments, and pageNum and pageSize become the page and
     * pageSize query parameters, for example page 1 with size 20.
     */
    public MutableLiveData<ComponentResponseBean<HttpPager<GalleryDetailBean>>> getWorkBenchSearch(int classId, int typeTwo, int pageNum, int pageSize) {
        MutableLiveData<ComponentResponseBean<HttpPager<GalleryDetailBean>>> workBenchLiveData = new MutableLiveData<>();
        ServiceGenerager.createHomeApi().getGalleryDetail(classId, typeTwo, pageNum, pageSize)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<Result<HttpPager<GalleryDetailBean>>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        // A failure publishes success false, the throwable in the third position,
                        // and null in the remaining fields.
                        workBenchLiveData.setValue(new ComponentResponseBean(false, null, e, null, null));
                    }

                    @Override
                    public void onSucceed(Result<HttpPager<GalleryDetailBean>> response) {
                        // A success wraps the delivered pager with success true, unchanged.
                        workBenchLiveData.setValue(new ComponentResponseBean(true, response.getResult()));
                    }
                });
        return workBenchLiveData;
    }

}
