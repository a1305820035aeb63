/*
 * One candidate match from face comparison: the local child record, a similarity score and a
 * student id. It can be mapped by Gson through its serialized names and also supports Java
 * serialization. compareTo orders by similarity ascending, so an ascending sort puts the best
 * match last.
 */
package com.garlanix.tg.teacher.face;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.garlanix.tg.teacher.model.ChildInfo;

import java.io.Serializable;

public class FaceCompareInfo implements Comparable<FaceCompareInfo>, Serializable {
    @SerializedName("childInfo")
    private ChildInfo mChildInfo;        //孩子本地对象

    @SerializedName("similar")
    private float mSimilar;             //相似度

    @SerializedName("studentId")
    private String mStudentId;


    public ChildInfo getChildInfo() {
        return mChildInfo;
    }

    public float getSimilar() {
        return mSimilar;
    }

    public String getStudentId() {
        return mStudentId;
    }

    public void setChildInfo(ChildInfo childInfo) {
        mChildInfo = childInfo;
    }

    public void setSimilar(float similar) {
        mSimilar = similar;
    }

    public void setStudentId(String studentId) {
        mStudentId = studentId;
    }

    @Override
    public String toString() {
        // Dereferences mChildInfo, so it throws when no child info has been set.
        return "FaceCompareInfo{" +
                "childId=" + mChildInfo.getChildId() +
                "childName=" + mChildInfo.getChildName() +
                "studentId=" + mStudentId +
                ", mSimilar=" + mSimilar +
                '}';
    }

    @Override
    public int compareTo(@NonNull FaceCompareInfo other) {
        // Float.compare on similarity: 0.62 against 0.85 gives a negative result, so 0.62 sorts
        // first. NaN sorts above every number.
        return Float.compare(getSimilar(), other.getSimilar());

    }
}
