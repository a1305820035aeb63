/*
 * Pairs a view and a presenter that fetch comment-template strings for a course by keyword and
 * page. Its view callback gets a RequestError, where the daily-comment variant gets a page number
 * and message.
 */
package com.garlanix.tg.teacher.dynamic.contract;

import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.http.model.HttpPager;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;

public interface QuickCommentContract {
    interface View extends BaseView {
        void getLevelTemplateSuccess(boolean success, HttpPager<String> homeworkCommentNameBean, RequestError error);
    }

    interface Presenter extends BasePresenter<View> {
        void getLevelTemplate(int course_id, String key, int page, int pageSize);
    }
}
