/*
 * Mutable holder for one like-or-reply message, with nullable strings and zero-valued integer
 * fields.
 */
package com.garlanix.tg.teacher.dynamic.model

/**
 * 支持或者回复
 */
class LikeReplyResultBean {
    //被支持或被回复时的缩略图
    var imgUrl: String? = null
    var textBody: String? = null
    var jsonContent: String? = null
    //被支持或被回复时的时间戳
    var pushTime: Long = 0
    /**
     * Holds display text separate from pushTime. Nothing here keeps the two in sync.
     */
    var pushTimeStr: String? = null

    //消息分类
    var msgType: Int = 0

    var title: String? = null
    var iconUrl: String? = null
    var contentUrl: String? = null
    var readFlag: Int = 0
    var clientType: Int = 0
    var type: Int = 0
    var buzzType: Int = 0
}
