/*
 * Pairs a view and a presenter for adding a gallery entry. galleryAdd takes its request fields as
 * a map, and the view learns the outcome through galleryAddFinish with a success flag and a
 * RequestError.
 */
package com.garlanix.tg.teacher.Workbench.contract;

import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;

import java.util.Map;

public interface GalleryAddContract {
    interface View extends BaseView {
        void galleryAddFinish(boolean isSuccess, RequestError requestError);
    }

    interface Presenter extends BasePresenter<View> {
        void galleryAdd(Map<String, Object> params);
    }
}
