/*
 * Pairs a ChildInfo with the local face image path captured for it, both required by the only
 * constructor. It also holds a message that stays null until setMessage is called. It has no JSON
 * annotations and no no-arg constructor.
 */
package com.garlanix.tg.teacher.model;

public class AttendChildInfo {

    private ChildInfo mChildInfo;

    private String mFacePath;

    private String mMessage;

    private String mFaceUrl;

    public AttendChildInfo(ChildInfo childInfo,String facePath) {
        this.mChildInfo = childInfo;
        this.mFacePath=facePath;
    }

    public ChildInfo getChildInfo() {
        return mChildInfo;
    }

    public String getFacePath() {
        return mFacePath;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setChildInfo(ChildInfo childInfo) {
        this.mChildInfo = childInfo;
    }

    public void setFacePath(String facePath) {
        this.mFacePath = facePath;
    }

    public void setMessage(String message) {
        this.mMessage = message;
    }


}
