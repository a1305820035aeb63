/* Stand-in for Tencent TUIKit (com.tencent.qcloud.uikit): one row of the conversation list. */
package com.tencent.qcloud.uikit.business.session.model;

public class SessionInfo {
    private final String peer;
    private final String title;

    public SessionInfo(String peer, String title) {
        this.peer = peer;
        this.title = title;
    }

    public String getPeer() {
        return peer;
    }

    public String getTitle() {
        return title;
    }
}
