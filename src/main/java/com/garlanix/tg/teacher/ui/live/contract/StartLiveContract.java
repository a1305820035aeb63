/*
 * A contract for the start-live screen. The presenter fetches the start information for a room by
 * its int id, and fetches share content by a room id passed as a String. Each request has a
 * matching view callback that reports a success flag, the result bean (GetLiveRoomInfoBean or
 * ShareInfoBean) and an error message.
 */
package com.garlanix.tg.teacher.ui.live.contract;

import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;
import com.garlanix.tg.teacher.ui.live.model.GetLiveRoomInfoBean;
import com.garlanix.tg.teacher.ui.live.model.ShareInfoBean;

public interface StartLiveContract {

    /**
     * The two methods take the same room id in different types, int for the room information and
     * String for the share content.
     */
    public interface Presenter extends BasePresenter<View> {

        /**
         * 获取开播信息
         * @param liveRoomId
         */
        void getLiveRoomInfo(int liveRoomId);

        /**
         * 获取分享内容
         * @param liveRoomId
         */
        void getShareInfo(String liveRoomId);
    }

    public interface View extends BaseView {
        /**
         * 获取开播信息结束
         * @param isSuccess
         * @param filtrateStudentNumBean
         * @param exceptionMsg
         */
        void getLiveRoomInfoFinished(boolean isSuccess, GetLiveRoomInfoBean filtrateStudentNumBean, String exceptionMsg);

        /**
         * 获取分享内容
         * @param isSuccess
         * @param shareInfoBean
         * @param exceptionMsg
         */
        void getShareInfoFinished(boolean isSuccess, ShareInfoBean shareInfoBean, String exceptionMsg);
    }
}
