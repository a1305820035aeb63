/* Stand-in for Tencent TUIKit (com.tencent.qcloud.uikit): one row of the conversation list. */
package com.tencent.qcloud.uikit.business.session.model;

public class SessionInfo {
    private final String peer;
    private final String title;
    private final String lastMessage;

    public SessionInfo(String peer, String title, String lastMessage) {
        this.peer = peer;
        this.title = title;
        this.lastMessage = lastMessage;
    }

    public String getPeer() {
        return peer;
    }

    public String getTitle() {
        return title;
    }

    public String getLastMessage() {
        return lastMessage;
    }
}
