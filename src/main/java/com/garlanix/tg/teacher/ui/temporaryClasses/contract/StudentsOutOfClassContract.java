/*
 * MVP contract for removing students from a class. The presenter offers a single removal, a batch
 * removal and loading of the student list. Each of these has a matching view callback that reports
 * success as a boolean, with a RequestError on failure.
 */
package com.garlanix.tg.teacher.ui.temporaryClasses.contract;

import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;
import com.garlanix.tg.teacher.ui.temporaryClasses.bean.RvOutOfClassBean;

import java.util.List;

/**
 * 课后学生列表退班
 */

public class StudentsOutOfClassContract {
    public interface View extends BaseView {
        //退班
        void exitStudentSuccess(boolean isSuccess, RequestError error);

        //批量退班
        void batchExitSuccess(boolean isSuccess, RequestError error);

        /**
         * StudentsOutOfClassPresenter passes a null list when isSuccess is false, so check the
         * flag before reading the list.
         */
        void getStudentListSuccess(boolean isSuccess, List<RvOutOfClassBean> rvoutOfClassBeans, RequestError error);
    }

    public interface Presenter extends BasePresenter<StudentsOutOfClassContract.View> {
        void exitStudent(String studentId, String exitDate);

        void batchExit(String studentIds);

        void getStudentList(String tempCourseRecodeId);
    }
}
