/*
 * Unlike the other contracts here, neither presenter call takes an Activity. getTaskDetail loads
 * by a long id and answers getTaskDetailFinish. taskSumbit sends a TaskSubmitBean and answers
 * taskSumbitFinish with only a flag and an error.
 */
package com.garlanix.tg.teacher.task.contract;

import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;
import com.garlanix.tg.teacher.task.bean.TaskDetailBean;
import com.garlanix.tg.teacher.task.bean.TaskSubmitBean;

/**
 * Task detail: load one task and submit its filled-in items.
 */
public interface TaskDetailContract {
    interface View extends BaseView {
        void getTaskDetailFinish(boolean isSuccess, TaskDetailBean taskDetailBean, RequestError requestError);

        void taskSumbitFinish(boolean isSuccess, RequestError requestError);
    }

    interface Presenter extends BasePresenter<View> {
        void getTaskDetail(long id);

        void taskSumbit(TaskSubmitBean taskSubmitBean);
    }
}
