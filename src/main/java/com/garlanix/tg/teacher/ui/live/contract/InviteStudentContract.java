/*
 * A contract for inviting students to a live room. The presenter loads pages of invitable
 * students, using a page number and a page size, and sends the invitation to a recipient for a
 * list of room ids. The view gets a single callback for the send result, and it inherits its
 * loading-state callbacks from ILoadingViewSuccess.
 */
package com.garlanix.tg.teacher.ui.live.contract;

import com.garlanix.tg.teacher.common.base.view.ILoadingViewSuccess;
import com.garlanix.tg.teacher.mvp.BasePresenter;

import java.util.List;

public interface InviteStudentContract {

    /**
     * The page list has no callback of its own here, so its results can only arrive through what
     * the View inherits.
     */
    public interface Presenter extends BasePresenter<InviteStudentContract.View>{
        /**
         * 获取可邀约的学生
         * @param currentPage
         * @param limit
         */
        void getInviteStudentList(int currentPage, int limit);

        /**
         * 发送直播邀请
         * @param recipient
         * @param liveRoomId
         * @param userName
         */
        void sendLiveInviteMessage(String recipient, List<String> liveRoomId,String userName);
    }

    public interface View extends ILoadingViewSuccess {

        /**
         * 发送直播邀请
         * @param isNotExistChatRoomId
         * @param errorMsg
         */
        void sendLiveInviteMessage(boolean isNotExistChatRoomId,String errorMsg);
    }
}
