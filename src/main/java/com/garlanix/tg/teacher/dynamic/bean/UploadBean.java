/*
 * Holds one uploaded file's name, path, size and URL, read from JSON keys prefixed "f_" through
 * Gson annotations. objectFromData turns a JSON string into an instance, and the getters and
 * setters only read and write the fields.
 */
package com.garlanix.tg.teacher.dynamic.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class UploadBean {

    @SerializedName("f_name")
    private String fName;
    @SerializedName("f_path")
    private String fPath;
    @SerializedName("f_size")
    private Integer fSize;
    @SerializedName("f_url")
    private String fUrl;

    /**
     * A new Gson is built on each call; any key absent from the JSON leaves its field null, which
     * the boxed Integer for size allows.
     */
    public static UploadBean objectFromData(String str) {

        return new Gson().fromJson(str, UploadBean.class);
    }

    public String getFName() {
        return fName;
    }

    public void setFName(String fName) {
        this.fName = fName;
    }

    public String getFPath() {
        return fPath;
    }

    public void setFPath(String fPath) {
        this.fPath = fPath;
    }

    public Integer getFSize() {
        return fSize;
    }

    public void setFSize(Integer fSize) {
        this.fSize = fSize;
    }

    public String getFUrl() {
        return fUrl;
    }

    public void setFUrl(String fUrl) {
        this.fUrl = fUrl;
    }
}
