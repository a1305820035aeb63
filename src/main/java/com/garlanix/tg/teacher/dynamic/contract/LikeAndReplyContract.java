/*
 * Pairs a view and a presenter that fetch likes and replies between a start-time and an end-time
 * string, one page at a time. The view receives a LikeReplyResultBean list or a RequestError.
 */
package com.garlanix.tg.teacher.dynamic.contract;

import com.garlanix.tg.teacher.dynamic.model.LikeReplyResultBean;
import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;

import java.util.List;

public interface LikeAndReplyContract {
    interface View extends BaseView {
        void getLikeAndReplyFinish(boolean success, List<LikeReplyResultBean> likeReplyBeans, RequestError error);
    }

    interface Presenter extends BasePresenter<View> {
        void getLikeAndReplyList(String startTime, String endTime, int page, int pageSize);
    }
}
