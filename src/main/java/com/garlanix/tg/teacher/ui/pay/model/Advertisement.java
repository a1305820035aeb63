/*
 * Gson-mapped advertisement record holding timing, image, title, click count, target url and a
 * login flag. objectFromData parses it from JSON, and clone copies it. Snake-case keys reach
 * camel-case fields through @SerializedName, and the other fields are read from keys that match
 * their own names.
 */
package com.garlanix.tg.teacher.ui.pay.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 跳转url的请登陆 @see {is_need_login} ,1 代表请求前 需要先登陆
 *
 * 在不传或0时默认不需要登陆
 */
public class Advertisement implements Serializable ,Cloneable{

    /**
     * Compared with getNeedLogin(): a value of 1 means the user must log in before the url is
     * requested.
     */
    public static final int AD_NEED_LOGIN = 1;
    /**
     * Boxed fields like this one stay null when their key is absent, unlike the int fields, which
     * default to 0.
     */
    @SerializedName("start_time")
    private Long startTime;
    private String thumb;
    @SerializedName("end_time")
    private Long endTime;
    private Integer id;
    private String title;
    private Integer click;
    private String url;
    @SerializedName("position_id")
    private Integer positionId;

    /**
     * Being a primitive, it is left at 0 when is_need_login is missing, which the class comment
     * treats as no login needed.
     */
    @SerializedName("is_need_login")
    private int mNeedLogin;

    private int urlInt;


    /**
     * Creates a new Gson on each call, and malformed JSON makes Gson throw JsonSyntaxException.
     */
    public static Advertisement objectFromData(String str) {

        return new Gson().fromJson(str, Advertisement.class);
    }

    public Integer getClick() {
        return click;
    }

    public Long getEndTime() {
        return endTime;
    }

    public Integer getId() {
        return id;
    }

    public int getNeedLogin() {
        return mNeedLogin;
    }

    public Integer getPositionId() {
        return positionId;
    }

    public Long getStartTime() {
        return startTime;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getUrlInt() {
        return urlInt;
    }

    public void setClick(Integer click) {
        this.click = click;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setNeedLogin(int needLogin) {
        mNeedLogin = needLogin;
    }

    public void setPositionId(Integer positionId) {
        this.positionId = positionId;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrlInt(int urlInt) {
        this.urlInt = urlInt;
    }

    @Override
    public String toString() {
        return "Advertisement{" +
                "startTime=" + startTime +
                ", thumb='" + thumb + '\'' +
                ", endTime=" + endTime +
                ", id=" + id +
                ", title='" + title + '\'' +
                ", click=" + click +
                ", url='" + url + '\'' +
                ", positionId=" + positionId +
                ", mNeedLogin=" + mNeedLogin +
                ", urlInt=" + urlInt +
                '}';
    }

    /**
     * Copies fields through Object.clone; because the class implements Cloneable, the exception is
     * not raised, though callers must still handle it. Every field is a String, a boxed number or
     * a primitive, so the copy shares no mutable state.
     */
    @Override
    public Advertisement clone() throws CloneNotSupportedException {
        return (Advertisement)super.clone();
    }
}
