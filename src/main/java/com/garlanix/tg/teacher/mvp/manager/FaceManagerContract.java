/*
 * Pairs a presenter and a view for face management. The presenter checks class location, loads
 * registered faces, capture records and child lists, records attendance and deletes captures. The
 * view receives the results through Finish callbacks.
 */
package com.garlanix.tg.teacher.mvp.manager;

import com.garlanix.tg.teacher.face.db.AttendCaptureEntity;
import com.garlanix.tg.teacher.model.ChildInfo;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;

import java.util.List;

public interface FaceManagerContract {
    public interface Presenter extends BasePresenter<FaceManagerContract.View> {
        void attend(AttendCaptureEntity attendCaptureEntity);

        void checkLocation(String classId);

        void deleteAttendCapture(AttendCaptureEntity attendCaptureEntity);

        void getAllRegisterFace();

        void getAttendCaptureList(String timeTableId);

        void getChildList(String classId, int type);

        void getChildRegisterInfo(String childId, String classId, String timeTableId);
    }

    public interface View extends BaseView {
        void checkLocationFinish(boolean isInLocation, String className);

        void getAllRegisterFaceFinish(boolean needRegisterAgain, String result);

        /**
         * Each list callback carries a canAttend flag and an id string alongside the list.
         */
        void getAttendCaptureListFinish(boolean canAttend, List<AttendCaptureEntity> list, String timeTableId);

        void getChildListFinish(boolean canAttend, List<ChildInfo> list, String classId);
    }
}
