package com.garlanix.tg.teacher.ui.live.contract;

import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;
import com.garlanix.tg.teacher.ui.live.model.LiveHistoryBean;
import com.garlanix.tg.teacher.ui.live.model.LiveRoomBean;
import com.garlanix.tg.teacher.ui.live.model.ShareInfoBean;

import java.util.ArrayList;

/**
 * Presenter and view for the teacher's live history list.
 */
public interface MyLiveContract {

    /**
     * deleteLiveHistory accepts several record ids at once. schoolLiveStatus has the same
     * signature as in OnlineCourseLiveStateContract and takes the room id as a long.
     */
    public interface Presenter extends BasePresenter<View> {

        /**
         * 获取直播记录
         */
        void getMyLive();

        /**
         * 校验直播间
         */
        void checkLiveRoom();

        /**
         * 删除直播记录
         * @param livingId
         */
        void deleteLiveHistory(ArrayList<Integer> livingId);

        /**
         * 获取分享内容
         * @param liveHistoryBean
         */
        void getShareInfo(String liveHistoryBean);
        /**
         * 判断学校开播还是错过开播
         * @param liveRoomId
         */
        void schoolLiveStatus(long liveRoomId);
    }

    /**
     * getLiveFinished reports failure as a RequestError object, while the other callbacks pass a
     * message string. schoolLiveStatusFinish matches the callback in
     * OnlineCourseLiveStateContract.
     */
    public interface View extends BaseView {

        /**
         * 获取直播结束
         * @param isSuccess
         * @param data
         * @param errorCode
         */
        void getLiveFinished(boolean isSuccess, ArrayList<LiveHistoryBean> data, RequestError errorCode);

        /**
         * 校验直播间
         *
         * @param isSuccess
         * @param liveRoomBean
         * @param exceptionMsg
         */
        void checkLiveRoomFinished(boolean isSuccess, LiveRoomBean liveRoomBean, String exceptionMsg);

        /**
         * 删除直播记录
         * @param isSuccess
         * @param exceptionMsg
         */
        void deleteLiveHistoryFinish(boolean isSuccess, String exceptionMsg);

        /**
         * 获取分享内容
         * @param isSuccess
         * @param shareInfoBean
         * @param exceptionMsg
         */
        void getShareInfoFinished(boolean isSuccess, ShareInfoBean shareInfoBean, String exceptionMsg);
        /**
         * 判断学校开播还是错过开播
         * @param isSuccess
         * @param bean
         * @param errorMsg
         */
        void schoolLiveStatusFinish(boolean isSuccess, LiveHistoryBean bean, String errorMsg);
    }
}
