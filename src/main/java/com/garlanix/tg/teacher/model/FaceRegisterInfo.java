/*
 * One stored face registration read by Gson: its id, image URL, the child it belongs to and a
 * feature string. Serializable lets it travel inside a serialized ChildInfo list. toString prints
 * all four fields.
 */
package com.garlanix.tg.teacher.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FaceRegisterInfo implements Serializable{

    @SerializedName("id")
    private String mId;

    @SerializedName("url")
    private String mFaceUrl;

    @SerializedName("childrenId")
    private String mChildId;

    /**
     * Read from the key feature2, whereas FaceRegisterBody sends its feature under feature; keep
     * the two keys distinct when editing either class.
     */
    @SerializedName("feature2")
    private String mFeature;

    public String getChildId() {
        return mChildId;
    }

    public String getFaceUrl() {
        return mFaceUrl;
    }

    public String getFeature() {
        return mFeature;
    }

    public String getId() {
        return mId;
    }

    public void setChildId(String childId) {
        this.mChildId = childId;
    }

    public void setFaceUrl(String faceUrl) {
        this.mFaceUrl = faceUrl;
    }

    public void setFeature(String feature) {
        this.mFeature = feature;
    }

    public void setId(String id) {
        this.mId = id;
    }

    /**
     * The output includes the whole feature string, so its length grows with that string. A null
     * field prints as the word null inside the quotes, for example mId='null'.
     */
    @Override
    public String toString() {
        return "FaceRegisterInfo{" +
                "mId='" + mId + '\'' +
                ", mFaceUrl='" + mFaceUrl + '\'' +
                ", mChildId='" + mChildId + '\'' +
                ", mFeature='" + mFeature + '\'' +
                '}';
    }


}
