package com.garlanix.tg.teacher.task.contract;

import android.app.Activity;

import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;
import com.garlanix.tg.teacher.task.bean.DataSummaryBean;

import java.util.ArrayList;

/**
 * Task overview: the summary counts and one page of tasks per finish status, and the executors
 * the overview may be filtered by.
 */
public interface TaskOverviewContract {
    interface View extends BaseView {
        void getDataSummarySuccess(boolean isSuccess, DataSummaryBean dataSummaryBean, RequestError error);

        void getQueryAssignmentExecutorListSuccess(boolean isSuccess, ArrayList<DataSummaryBean.TeacherList> teachers, RequestError error);
    }

    interface Presenter extends BasePresenter<View> {
        void getQueryAssignmentExecutorList(Activity activity);

        void getDataSummary(Activity activity, String keyWord, String executorTeacherId, String finishStatus, String startTime,
                            String endTime, String timeFormatType, String page, String pageSize);
    }
}
