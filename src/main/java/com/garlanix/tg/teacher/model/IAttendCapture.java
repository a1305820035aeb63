/*
 * Shared view of an attendance capture: a multi-result flag, comparison info and the face image
 * path.
 */
package com.garlanix.tg.teacher.model;

import com.garlanix.tg.teacher.face.FaceCompareInfo;

public interface IAttendCapture {

    boolean isMultiResult();

    FaceCompareInfo getCompareInfo();

    String getFacePath();

}
