/*
 * Carries the state of a tap on the comment input: the feed position tapped, the comment type, the
 * reply target's id and name, the parent and own ids, and hint text. Fields are public and set
 * directly, and toString prints every one of them.
 */
package com.garlanix.tg.teacher.dynamic.model;

import com.garlanix.tg.teacher.dynamic.enums.CommentType;

/**
 * des: 点击输入事件
 */
public class CommentConfig {
    public int commentPosition;//点击的动态position
    public CommentType commentType;
    public Long replyUserId;
    public String replyUserName;
    public Long parentId;
    public Long id;
    public String hintMsg;

    @Override
    public String toString() {
        return "CommentConfig{" +
                "commentPosition=" + commentPosition +
                ", commentType=" + commentType +
                ", replyUserId=" + replyUserId +
                ", replyUserName='" + replyUserName + '\'' +
                ", parentId=" + parentId +
                ", id=" + id +
                ", hintMsg='" + hintMsg + '\'' +
                '}';
    }
}
