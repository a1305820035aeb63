/*
 * A contract with a single request, which asks the presenter for a room's school live status by
 * numeric room id. It has one view callback that returns a success flag, the LiveHistoryBean and
 * an error message.
 */
package com.garlanix.tg.teacher.ui.live.contract;

import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;
import com.garlanix.tg.teacher.ui.live.model.LiveHistoryBean;

/**
 * @Description: 在线课堂的判断直播间是提前或者错过开播
 */
public interface OnlineCourseLiveStateContract {

    public interface Presenter extends BasePresenter<View> {

        /**
         * 判断学校开播还是错过开播
         * @param liveRoomId
         */
        void schoolLiveStatus(long liveRoomId);
    }

    /**
     * OnlineCourseManagerNew implements this View and branches on isSuccess.
     */
    public interface View extends BaseView {

        /**
         * 判断学校开播还是错过开播
         * @param isSuccess
         * @param bean
         * @param errorMsg
         */
        void schoolLiveStatusFinish(boolean isSuccess, LiveHistoryBean bean, String errorMsg);

    }
}
