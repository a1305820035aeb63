package com.garlanix.tg.teacher.main.bean

import com.garlanix.tg.teacher.notice.PushConversation
import com.garlanix.tg.teacher.notice.UnreadNumberBean
import java.io.Serializable

/**
 * 通知中心聚合(消息接收方式、未读消息)
 */
data class NoticeCombine(var paramsMessage: List<PushConversation>? = null,
                         var paramsUnreadNum: UnreadNumberBean? = null): Serializable
