/*
 * Callbacks for the face pipeline, reporting an ErrorCode failure or a detection, registration or
 * recognition result.
 */
package com.garlanix.tg.teacher.face;

public interface OnFaceRecognizeListener {

    void onError(int errorCode);

    void onFaceDetect(FaceDetectResult detectResult, int index);

    void onFaceRegister(FaceRegisterResult result);

    void onFaceRecognize(FaceRecognizeResult result);

}
