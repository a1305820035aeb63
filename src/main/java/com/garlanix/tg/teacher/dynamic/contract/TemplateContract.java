/*
 * Pairs a view and a presenter for managing message templates. It covers a paged keyword search,
 * creating or changing a template by id, title and content, and deleting templates.
 */
package com.garlanix.tg.teacher.dynamic.contract;

import com.garlanix.tg.teacher.dynamic.bean.QuickBean;
import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.http.model.HttpPager;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;

public interface TemplateContract {
    interface View extends BaseView {
        void getMsgList(boolean success, HttpPager<QuickBean> listHttpPager, RequestError error);

        void createOrChangeSuccess(boolean success, String certificateItem);

        void deleteTemplateSuccess(boolean success, String errMsg);
    }

    interface Presenter extends BasePresenter<View> {

        void getMsgList(String key, int page, int pageSize);

        void getStudenList(String select_id);


        void createOrChange(String id, String title, String content);

        /**
         * Takes an array so several templates are deleted in one call; the outcome arrives through
         * deleteTemplateSuccess.
         */
        void deleteTemplate(String[] id);
    }

}
