package com.garlanix.tg.teacher.face.bean;

/**
 * Carries an event type code and an optional JSON parameter string; the one-argument constructor
 * leaves paramsJson null.
 */
public class WebCallNativeEvent {

    public WebCallNativeEvent(int eventType) {
        this.eventType = eventType;
    }

    public WebCallNativeEvent(int eventType, String paramsJson) {
        this.eventType = eventType;
        this.paramsJson = paramsJson;
    }

    public int eventType;

    public String paramsJson;
}
