/*
 * The presenter loads a child's course list by id and submits a leave request built from a
 * free-form parameter map; the view gets the course list, or the wrapped LeaveSuccessBean, each
 * with a success flag and message.
 */
package com.garlanix.tg.teacher.leave.contract;

import com.garlanix.tg.teacher.leave.model.ChildCourseListBean;
import com.garlanix.tg.teacher.leave.model.LeaveSuccessBean;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;
import com.garlanix.tg.teacher.mvp.Result;

import java.util.List;
import java.util.Map;

public interface ScanResultContract {
    interface View extends BaseView {
        void getChildCourseFinished(boolean success, List<ChildCourseListBean> result, String msg);
        void summitLeaveFinished(boolean success, Result<LeaveSuccessBean> result, String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void getChildCourse(String childId);
        void summitLeave(Map<String, Object> params);
    }
}
