/*
 * Defines both sides of the home screen's presenter and view pairing. The presenter asks for the
 * day's timetable, checks a teacher id for a live session and requests a filtered hot list. Each
 * request answers through the matching view callback, which carries a success flag, a payload and
 * an error.
 */
package com.garlanix.tg.teacher.main.contract;

import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.http.model.HttpPager;
import com.garlanix.tg.teacher.http.model.HttpResult;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;

public interface HomeContract {
    interface View extends BaseView{
        void getTimetableListSuccess(boolean isSuccess,HttpPager httpPager,RequestError requestError);
        void checkLiveSuccess(boolean isSuccess,boolean isLive,RequestError requestError);
        void getTeacherHotListSuccess(boolean isSuccess,HttpResult httpResult,RequestError requestError);
    }
    interface Presenter extends BasePresenter<View> {
        void getTimetableList(String date);
        void checkLive(long teacherId);
        void getTeacherHotList(String dimension,String rankType,String timeType,String subjectId,String gradeId,String keyword);
    }

}
