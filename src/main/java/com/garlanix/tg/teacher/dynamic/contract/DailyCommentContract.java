/*
 * Pairs a view and a presenter that fetch comment-template strings for a course by keyword and
 * page. The view callback gets the page number back together with the HttpPager and a message.
 */
package com.garlanix.tg.teacher.dynamic.contract;

import com.garlanix.tg.teacher.http.model.HttpPager;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;

public interface DailyCommentContract {
    interface View extends BaseView {
        void getLevelTemplateSuccess(boolean success, HttpPager<String> homeworkCommentNameBean, int page, String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void getLevelTemplate(int course_id, String key, int page, int pageSize);
    }
}
