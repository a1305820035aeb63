/*
 * Request body that registers a face for a child, sent by Gson under the keys childrenId, url and
 * feature. The constructor sets all three, and the setters can replace any of them later.
 */
package com.garlanix.tg.teacher.model;

import com.google.gson.annotations.SerializedName;

public class FaceRegisterBody {

    @SerializedName("childrenId")
    private String mChildrenId;

    @SerializedName("url")
    private String mImageUrl;

    @SerializedName("feature")
    private String mFeature;

    /**
     * The feathure parameter is stored in mFeature and sent under the key feature. No argument is
     * checked, so nulls pass through, and a default Gson leaves them out of the JSON.
     */
    public FaceRegisterBody(String childrenId, String imageUrl, String feathure) {
        this.mChildrenId = childrenId;
        this.mImageUrl = imageUrl;
        this.mFeature = feathure;
    }

    public String getChildrenId() {
        return mChildrenId;
    }

    public String getFeature() {
        return mFeature;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setChildrenId(String childrenId) {
        this.mChildrenId = childrenId;
    }

    public void setFeature(String feature) {
        this.mFeature = feature;
    }

    public void setImageUrl(String imageUrl) {
        this.mImageUrl = imageUrl;
    }
}
