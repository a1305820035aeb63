/*
 * Result of recognising one face image: the face file path, an ErrorCode value and the list of
 * compared candidates. FaceCompareInfo's similarity ordering can rank that list, and
 * onFaceRecognize receives the result.
 */
package com.garlanix.tg.teacher.face;

import java.util.List;

public class FaceRecognizeResult {

    private List<FaceCompareInfo> mCompareInfoList; //人脸识别比较结果

    private int mErrorCode;

    private String mFacePath;


    public List<FaceCompareInfo> getCompareInfoList() {
        return mCompareInfoList;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getFacePath() {
        return mFacePath;
    }

    public void setCompareInfoList(List<FaceCompareInfo> compareInfoList) {
        mCompareInfoList = compareInfoList;
    }

    public void setErrorCode(int errorCode) {
        mErrorCode = errorCode;
    }

    public void setFacePath(String facePath) {
        mFacePath = facePath;
    }
}
