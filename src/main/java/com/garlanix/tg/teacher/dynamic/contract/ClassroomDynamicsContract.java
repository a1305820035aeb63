/*
 * Pairs a view and a presenter for a paged list of classroom trends, with like, comment, delete
 * and live-status actions. The like, comment and delete callbacks carry the trend id they acted
 * on, which lets the view update the matching row. The view extends ILoadingViewSuccess rather
 * than BaseView.
 */
package com.garlanix.tg.teacher.dynamic.contract;

import com.garlanix.tg.teacher.dynamic.model.CommentModel;
import com.garlanix.tg.teacher.dynamic.model.LikeModel;
import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.http.loading.ILoadingViewSuccess;
import com.garlanix.tg.teacher.http.model.HttpPager;
import com.garlanix.tg.teacher.http.model.HttpResult;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.ui.live.model.LiveHistoryBean;

import java.util.Map;

public interface ClassroomDynamicsContract {
    interface View extends ILoadingViewSuccess {
        void getClassroomDynamicsListFinish(boolean success, HttpPager httpPager, RequestError requestError);

        void addLikeModelFinish(boolean success, Long trendsId, LikeModel likeModel, String msg);

        void getCommentDynamicFinish(boolean success, Long trendsId, CommentModel mAddCommentModel, String errMsg);

        void getDeleteDynamicsFinish(boolean success, HttpResult result, Long dynamicsId, String errorMsg);

        void schoolLiveStatusFinish(boolean success, LiveHistoryBean liveHistoryBean, String errorMsg);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Takes a sort mode, a page number, a comment-time string, a class-id string and a
         * keyword. The page of results comes back through getClassroomDynamicsListFinish as an
         * HttpPager, or a RequestError on failure.
         */
        void getClassroomDynamicsList(int postSort, int pageNum, String CommentTime, String classIds, String keyWord);

        void addLikeModel(Long trendsId);

        void getCommentDynamic(Long trendsId, Map<String, Object> param);

        void getDeleteDynamics(Long dynamicsId);

        void schoolLiveStatus(long sopId);
    }
}
