/*
 * A presenter/view contract for creating a live room and for asking whether a room can be started
 * right away. The presenter receives the request, either a parameter map or a live type and room
 * type pair, and each request has a matching view callback. That callback carries a success flag,
 * the result bean and an error message.
 */
package com.garlanix.tg.teacher.ui.live.contract;

import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;
import com.garlanix.tg.teacher.ui.live.model.IsCreateInmmediatelyLiveBean;
import com.garlanix.tg.teacher.ui.live.model.LiveRoomBean;

import java.util.Map;

public interface CreateLiveRoomContract {

    /**
     * Both requests are asynchronous in form, since they return void and report through the
     * matching View callbacks.
     */
    public interface Presenter extends BasePresenter<View> {
        /**
         * 创建直播间
         *
         * @param map
         */
        void createLiveRoom(Map<String, Object> map);

        /**
         * 是否创建立即直播
         * @param liveType
         * @param roomType
         */
        void isCreateImmediatelyLive(int liveType, int roomType);
    }

    /**
     * The success flag tells the callback whether to read the bean or the message string.
     */
    public interface View extends BaseView {

        /**
         * 创建直播间结束
         * @param isSuccess
         * @param liveRoomBean
         * @param exceptionMsg
         */
        void createLiveRoomFinished(boolean isSuccess, LiveRoomBean liveRoomBean, String exceptionMsg);

        /**
         * 是否创建立即直播
         * @param isSuccess
         * @param bean
         * @param errorMsg
         */
        void isCreateImmediatelyLiveFinished(boolean isSuccess , IsCreateInmmediatelyLiveBean bean, String errorMsg);
    }
}
