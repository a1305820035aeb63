/*
 * Gson holder for a response that carries a list of FaceRegisterInfo under childrenSigninInfos and
 * a value under thresholdValue.
 */
package com.garlanix.tg.teacher.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllStudentFaceRegisterInfo {

    @SerializedName("childrenSigninInfos")
    private List<FaceRegisterInfo> mRegisterInfoList;

    /**
     * The threshold is read and kept as text, so callers must parse it themselves. It is null when
     * the key is absent.
     */
    @SerializedName("thresholdValue")
    private String mSimilar;

    public List<FaceRegisterInfo> getRegisterInfoList() {
        return mRegisterInfoList;
    }

    public String getSimilar() {
        return mSimilar;
    }

    public void setRegisterInfoList(List<FaceRegisterInfo> registerInfoList) {
        mRegisterInfoList = registerInfoList;
    }

    public void setSimilar(String similar) {
        mSimilar = similar;
    }

}
