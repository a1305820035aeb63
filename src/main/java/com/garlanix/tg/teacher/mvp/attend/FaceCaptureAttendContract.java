/*
 * Pairs a presenter and a view for attendance taken from face captures. The presenter loads,
 * changes, deletes and batch-submits AttendCaptureEntity records and fetches child lists. The view
 * receives each result through a matching Finish callback, and it also supplies the timetable id
 * to the presenter.
 */
package com.garlanix.tg.teacher.mvp.attend;

import com.garlanix.tg.teacher.face.db.AttendCaptureEntity;
import com.garlanix.tg.teacher.model.AttendCaptureResult;
import com.garlanix.tg.teacher.model.ChildInfo;
import com.garlanix.tg.teacher.model.IAttendCapture;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;

import java.util.List;

public interface FaceCaptureAttendContract {
    public interface Presenter extends BasePresenter<FaceCaptureAttendContract.View> {
        void deleteAttendCaptureList(List<AttendCaptureEntity> list);

        void getAttendCaptureList(int type);

        void changeAttendCapture(AttendCaptureEntity attendCaptureEntity);

        void getChildList(String id, AttendCaptureEntity attendCaptureEntity);

        void batchAttend();
    }

    public interface View extends BaseView {
        void getAttendCaptureListFinish(List<IAttendCapture> list);

        void getChildListFinish(boolean success, List<ChildInfo> list, AttendCaptureEntity attendCaptureEntity, String message);

        String getTimeTableId();

        void uploadFailure();

        /**
         * Reports whether batchAttend succeeded, along with the returned result list.
         */
        void batchAttendFinish(boolean success, List<AttendCaptureResult> list);
    }
}
