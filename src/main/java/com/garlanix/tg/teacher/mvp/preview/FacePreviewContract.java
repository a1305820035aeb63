/*
 * Declares the agreement between a face-preview screen and its presenter. The view asks the
 * presenter to load children, register records or all registered faces, or to delete a photo, and
 * the presenter answers through the matching finish callbacks.
 */
package com.garlanix.tg.teacher.mvp.preview;

import com.garlanix.tg.teacher.model.ChildInfo;
import com.garlanix.tg.teacher.model.FaceRegisterInfo;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;

import java.util.List;

/**
 * 人脸预览契约
 */
public interface FacePreviewContract {
    interface Presenter extends BasePresenter<FacePreviewContract.View> {
        void getChildList(String classId);
        void getChildRegisterInfo(String childId);
        //老师账号下的所有班级的所有孩子的照片
        void getAllRegisterFaceA(String classId);
        //老师账号下的所有班级的所有孩子的照片
        void getAllRegisterFace();
        void deleteFace(String photoId, String childId, int pos);
    }

    interface View extends BaseView {
        /**
         * Each callback pairs a success flag with a message string, so failure is reported through
         * the same method as success.
         */
        void getChildListFinish(boolean success, List<ChildInfo> childInfoList, String msg);
        void getChildAllFaceRegisterInfoSuccess(boolean success, List<FaceRegisterInfo> faceRegisterInfoList, String message);
        //老师账号下的所有班级的所有孩子的照片
        void getAllRegisterFaceFinish(boolean success, String message);
        void deleteFaceFinish(boolean success, String error, int pos);
    }
}
