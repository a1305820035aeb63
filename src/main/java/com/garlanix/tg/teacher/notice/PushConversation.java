/*
 * Carries one message's title, body text, already formatted push time and content URL, read
 * through getters only, with no setters or other logic.
 */
package com.garlanix.tg.teacher.notice;

import java.io.Serializable;

/**
 * One message of the notice tab (/notify/pushNotifyJson/queryMessage, buzzType 31).
 */
public class PushConversation implements Serializable {
    private String title;
    private String textBody;
    private String pushTimeStr;
    private String contentUrl;

    public String getTitle() {
        return title;
    }

    public String getTextBody() {
        return textBody;
    }

    public String getPushTimeStr() {
        return pushTimeStr;
    }

    public String getContentUrl() {
        return contentUrl;
    }
}
