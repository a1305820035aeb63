/*
 * Presenter for the album detail screen that receives a HomeApi through constructor injection and
 * keeps it in a field.
 */
package com.garlanix.tg.teacher.Workbench.presenter;

import com.garlanix.tg.teacher.Workbench.contract.GalleryDetailContract;
import com.garlanix.tg.teacher.api.HomeApi;
import com.garlanix.tg.teacher.mvp.RxPresenter;

import javax.inject.Inject;

public class GalleryDetailPresenter  extends RxPresenter<GalleryDetailContract.View> implements GalleryDetailContract.Presenter {

    private HomeApi homeApi;
    @Inject
    public GalleryDetailPresenter(HomeApi homeApi){
        this.homeApi = homeApi;
    }
    @Override
    public void getGalleryDetail(int classID, int page, int pageCount) {
    }
}
