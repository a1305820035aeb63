/*
 * Holds the mutable state of one per-peer chat notification in public fields.
 */
package com.garlanix.tg.im.provider;

/**
 * 未读消息类，可根据业务具体情况重写
 */
public class ChatNotification {
    public int notificationId;
    public String peer;
    public String title;
    public String content;
    public int count;
    public long timestamp;
}
