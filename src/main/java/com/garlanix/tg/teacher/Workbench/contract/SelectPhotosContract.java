/*
 * Nests the view and presenter interfaces for photo selection inside a class. The presenter loads
 * photos by school, class and semester and deletes them by an array of resource ids. Each request
 * answers through its own view callback with a success flag, an HttpPager and a RequestError.
 */
package com.garlanix.tg.teacher.Workbench.contract;

import com.garlanix.tg.teacher.Workbench.bean.DeleteImgsBean;
import com.garlanix.tg.teacher.Workbench.bean.GalleryDetailBean;
import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.http.model.HttpPager;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;

public class SelectPhotosContract {

    public interface View extends BaseView {

        void getSelectPhotosSuccess(boolean isSuccess, HttpPager<GalleryDetailBean> pager, RequestError error);

        void deleteImgsSuccess(boolean isSuccess, HttpPager<DeleteImgsBean> pager, RequestError error);

    }

    public interface Presenter extends BasePresenter<View> {
        /**
         * Takes semester as an int, whereas WorkbenchSearchContract passes it as a String.
         */
        void getWorkBenchSearch(int schoolId, int classId, int semester);

        void deleteImgs(int[] resIds);


    }
}
