package com.garlanix.tg.teacher.face.bean;

/**
 * Carries a single integer event type, set in the constructor.
 */
public class WebEvent {
    public int eventType;

    public WebEvent(int eventType) {
        this.eventType = eventType;
    }
}
