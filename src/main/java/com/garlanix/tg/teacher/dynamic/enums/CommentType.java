/*
 * Names two comment kinds, each holding a fixed lowercase string value.
 */
package com.garlanix.tg.teacher.dynamic.enums;

/**
 * comments: 根据类型进行评论
 */
public enum CommentType {

    PUBLIC("public"),
    REPLY("reply");

    private String value;

    CommentType(String value) {
        this.value = value;
    }
}
