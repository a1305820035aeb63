package com.garlanix.tg.im.provider;

import com.tencent.imsdk.TIMMessage;

import java.util.List;

public interface INotificationProvider {

    /**
     * 新消息通知
     *
     * @param messageList 消息
     */
    void onNewMessages(List<TIMMessage> messageList);

    /**
     * 清除通知
     *
     * @param peer 移除的会话
     */
    void clearNotification(String peer);

    /**
     * 指定某个会话不需要弹出通知
     *
     * @param chatNotification 待弹出的通知
     * @return false 弹出通知 true 不弹出通知
     */
    boolean isSuppressed(ChatNotification chatNotification);

    /**
     * In DefaultNotificationProvider this is null until a message from peer arrives, and again
     * after clearNotification(peer).
     */
    ChatNotification getNotification(String peer);

}
