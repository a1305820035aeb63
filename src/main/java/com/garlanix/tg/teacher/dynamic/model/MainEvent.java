/*
 * Event object whose eventType selects the action. Each constructor fills a different subset of
 * visibility, hint text, CommentConfig and content, and leaves the rest at Java defaults of 0 or
 * null. The fields are public, so receivers read them directly and should rely only on the fields
 * their event type fills.
 */
package com.garlanix.tg.teacher.dynamic.model;

/**
 * des:事件管理类
 */
public class MainEvent {

    public MainEvent(int eventType) {
        this.eventType = eventType;
    }

    public MainEvent(int eventType, CommentConfig commentConfig) {
        this.eventType = eventType;
        this.commentConfig = commentConfig;
    }

    public MainEvent(int eventType, int visibility) {
        this.eventType = eventType;
        this.visibility = visibility;
    }

    public MainEvent(int eventType, CommentConfig commentConfig, String content) {
        this.eventType = eventType;
        this.commentConfig = commentConfig;
        this.content = content;
    }


    public MainEvent(int eventType, int visibility, String hintMsg, CommentConfig commentConfig) {
        this.eventType = eventType;
        this.visibility = visibility;
        this.hintMsg = hintMsg;
        this.commentConfig = commentConfig;
    }

    //事件
    public String hintMsg;
    public int eventType;
    public int visibility;
    public CommentConfig commentConfig;
    public String content;

}
