/*
 * Holds the push payload that GeTuiIntentService builds from the message JSON through GsonUtils.
 * Of its fields, that service reads only buzzType, to choose a status event, and contentUrl, to
 * route to a screen. It is Serializable, and so is its nested ParamsBean, which is empty and so
 * keeps no parameters. toString lists every field, quoting the string fields but not id.
 */
package com.garlanix.tg.teacher.getui;

import java.io.Serializable;

public class PushBean implements Serializable {

    private String id;
    /**
     * Absent from the JSON, the int fields stay 0.
     */
    private int msgType;
    /**
     * Values 32 and 33 make GeTuiIntentService post an EventStatusBean with that type.
     */
    private int buzzType;
    private String title;
    private String textBody;
    /**
     * Passed to RouteParseUtils.getTargetIntent to find the screen to open when a message arrives.
     */
    private String contentUrl;
    private String iconUrl;
    private String imgUrl;
    private String voice;
    private String autoBadge;
    private String eventAction;
    /**
     * ParamsBean declares no fields, so this object carries no data even when the JSON has a
     * params object.
     */
    private ParamsBean params;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getBuzzType() {
        return buzzType;
    }

    public void setBuzzType(int buzzType) {
        this.buzzType = buzzType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTextBody() {
        return textBody;
    }

    public void setTextBody(String textBody) {
        this.textBody = textBody;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public String getAutoBadge() {
        return autoBadge;
    }

    public void setAutoBadge(String autoBadge) {
        this.autoBadge = autoBadge;
    }

    public String getEventAction() {
        return eventAction;
    }

    public void setEventAction(String eventAction) {
        this.eventAction = eventAction;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    /**
     * Empty marker type; any keys under params in the payload have nowhere to go.
     */
    public static class ParamsBean implements Serializable {
    }

    @Override
    public String toString() {
        // id is printed without quotes even though it is a String, so a null id reads id=null and
        // a null title reads title='null'.
        return "PushBean{" +
                "id=" + id +
                ", msgType=" + msgType +
                ", buzzType=" + buzzType +
                ", title='" + title + '\'' +
                ", textBody='" + textBody + '\'' +
                ", contentUrl='" + contentUrl + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", voice='" + voice + '\'' +
                ", autoBadge='" + autoBadge + '\'' +
                ", eventAction='" + eventAction + '\'' +
                ", params=" + params +
                '}';
    }
}
