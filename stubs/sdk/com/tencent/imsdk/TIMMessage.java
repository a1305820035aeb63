/* Stand-in for the Tencent IM SDK (com.tencent.imsdk): a message, sent or received. */
package com.tencent.imsdk;

import java.util.Arrays;
import java.util.List;

/**
 * An immutable message. status() is fixed at SendSucc here, while the IM SDK also reports sending
 * and failed states.
 */
public class TIMMessage {
    private final TIMConversation conversation;
    private final String sender;
    private final long timestamp;
    private final List<TIMElem> elements;
    private final TIMMessageStatus status = TIMMessageStatus.SendSucc;

    /** timestamp is in seconds, as the SDK gives it. */
    public TIMMessage(TIMConversation conversation, String sender, long timestamp, TIMElem... elements) {
        this.conversation = conversation;
        this.sender = sender;
        this.timestamp = timestamp;
        this.elements = Arrays.asList(elements);
    }

    public TIMMessageStatus status() {
        return status;
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public int getElementCount() {
        return elements.size();
    }

    public TIMElem getElement(int i) {
        return elements.get(i);
    }

    public String getSender() {
        return sender;
    }

    public long timestamp() {
        return timestamp;
    }
}
