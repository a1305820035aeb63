/*
 * Pairs a view and a presenter for loading the gallery course list. getGalleryCourseList takes no
 * arguments, and the result returns through getGalleryCourseListinish as a success flag, an
 * ArrayList of GalleryCourseListBean and a RequestError.
 */
package com.garlanix.tg.teacher.Workbench.contract;

import com.garlanix.tg.teacher.Workbench.bean.GalleryCourseListBean;
import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;

import java.util.ArrayList;

public interface GalleryCourseListContract {
    interface View extends BaseView {
        void getGalleryCourseListinish(boolean isSuccess, ArrayList<GalleryCourseListBean> data,
                                       RequestError requestError);
    }

    interface Presenter extends BasePresenter<View> {
        void getGalleryCourseList();
    }
}
