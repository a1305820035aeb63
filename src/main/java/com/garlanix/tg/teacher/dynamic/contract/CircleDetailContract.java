/*
 * Pairs a view and a presenter for one trend's detail screen. It covers fetching the trend by id,
 * adding a comment or a like, deleting it, and querying live status by sop id. Each presenter call
 * has one matching view callback, which receives a success flag, the result object and a message
 * string.
 */
package com.garlanix.tg.teacher.dynamic.contract;

import com.garlanix.tg.teacher.dynamic.model.CommentModel;
import com.garlanix.tg.teacher.dynamic.model.LikeModel;
import com.garlanix.tg.teacher.dynamic.model.TrendsModel;
import com.garlanix.tg.teacher.http.model.HttpResult;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;
import com.garlanix.tg.teacher.ui.live.model.LiveHistoryBean;

public interface CircleDetailContract {
    interface View extends BaseView {
        void getCircleDetailSuccess(boolean success, TrendsModel trendsModel, String msg);

        void addCommentModelFinished(boolean success, CommentModel commentModel, String msg);

        void addLikeModelFinished(boolean success, LikeModel likeModel, String msg);

        void getDeleteDynamicsFinish(boolean success, HttpResult result, String errorMsg);

        void schoolLiveStatusFinish(boolean success, LiveHistoryBean liveHistoryBean, String errorMsg);
    }

    interface Presenter extends BasePresenter<View> {
        void getCircleDetail(Long trendsId);

        void addCommentModel(Long trendsId, CommentModel commentModel);

        void addLikeModel(Long trendsId);

        void getDeleteDynamics(Long dynamicsId);

        /**
         * sopId is a primitive long, unlike the boxed Long ids above, so a caller cannot pass null
         * here.
         */
        void schoolLiveStatus(long sopId);
    }
}
