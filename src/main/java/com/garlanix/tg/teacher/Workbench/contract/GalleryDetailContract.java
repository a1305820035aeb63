/*
 * Pairs a view and a presenter for paged gallery detail. getGalleryDetail asks for one page of a
 * resource by resId, page number and page size. The answer arrives in getGalleryDetailSuccess as
 * an HttpPager of GalleryDetailBean, and its isSuccess flag, not the method name, tells success
 * from failure.
 */
package com.garlanix.tg.teacher.Workbench.contract;

import com.garlanix.tg.teacher.Workbench.bean.GalleryDetailBean;
import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.http.model.HttpPager;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;

public interface GalleryDetailContract {
    interface View extends BaseView {

        void getGalleryDetailSuccess(boolean isSuccess, HttpPager<GalleryDetailBean> pager, RequestError error);
    }

    interface Presenter extends BasePresenter<View> {
        void getGalleryDetail(int resId, int pageNo, int pageSize);
    }
}
