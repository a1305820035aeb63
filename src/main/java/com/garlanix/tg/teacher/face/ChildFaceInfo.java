/*
 * Gson-mapped pair of a face record id and its image URL, read from the JSON keys "id" and "url".
 * ChildFaceAdapter displays the thumb value.
 */
package com.garlanix.tg.teacher.face;

import com.google.gson.annotations.SerializedName;

public class ChildFaceInfo {

    @SerializedName("id")
    private String mId;

    @SerializedName("url")
    private String mThumb;

    public ChildFaceInfo() {
    }

    public String getId() {
        return mId;
    }

    public String getThumb() {
        return mThumb;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setThumb(String thumb) {
        mThumb = thumb;
    }

    public ChildFaceInfo(String id, String thumb) {
        mId = id;
        mThumb = thumb;
    }
}
