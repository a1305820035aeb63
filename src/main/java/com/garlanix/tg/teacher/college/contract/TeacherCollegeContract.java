/*
 * Pairs a presenter that requests one page of videos with a view that receives the result.
 * getDataSuccess carries either an HttpPager of VideoListBean or a RequestError, along with an
 * isRefresh flag.
 */
package com.garlanix.tg.teacher.college.contract;

import com.garlanix.tg.teacher.college.bean.VideoListBean;
import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.http.model.HttpPager;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;

public interface TeacherCollegeContract {
    interface Presenter extends BasePresenter<View>{
        /**
         * Page number and page size are passed as strings.
         */
        void getData(String page , String pageSize);
    }

    interface View extends BaseView{
        void getDataSuccess(boolean isRefresh,HttpPager<VideoListBean> dataList,RequestError requestError);
    }
}
