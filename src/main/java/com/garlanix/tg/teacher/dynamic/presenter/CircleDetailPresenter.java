/*
 * Drives the detail page of one circle post: it loads the post, likes it, comments on it and
 * deletes it, and it also looks up live status for an id. Each action is a single request composed
 * with RxUtil.rxHttpSchedulerHelper() and registered through addSubscribe. Each request answers
 * one view callback shaped (success, data, message). Post requests use the injected DynamicApi,
 * while the live-status request builds its own api from ServiceGenerager. The post callbacks reach
 * the view only when isAttach() is true, while the live-status callbacks call it directly.
 */
package com.garlanix.tg.teacher.dynamic.presenter;

import com.garlanix.tg.teacher.api.DynamicApi;
import com.garlanix.tg.teacher.dynamic.contract.CircleDetailContract;
import com.garlanix.tg.teacher.dynamic.model.CommentModel;
import com.garlanix.tg.teacher.dynamic.model.LikeModel;
import com.garlanix.tg.teacher.dynamic.model.TrendsModel;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.HttpSubscribe;
import com.garlanix.tg.teacher.http.client.LoadingHttpSubscribe;
import com.garlanix.tg.teacher.http.model.HttpResult;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.RxPresenter;
import com.garlanix.tg.teacher.mvp.service.ServiceGenerager;
import com.garlanix.tg.teacher.ui.live.model.LiveHistoryBean;
import com.garlanix.tg.teacher.utils.GsonUtils;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 评论详情页面
 */
public class CircleDetailPresenter extends RxPresenter<CircleDetailContract.View> implements CircleDetailContract.Presenter {
    /**
     * Set once by the injected constructor. It serves every request here except the live-status
     * lookup.
     */
    private DynamicApi mDynamicApi;

    @Inject
    public CircleDetailPresenter(DynamicApi dynamicApi) {
        this.mDynamicApi = dynamicApi;
    }

    @Override
    public void getCircleDetail(Long id) {

        addSubscribe(mDynamicApi.getChildCircleDetail(id)
                        .compose(RxUtil.rxHttpSchedulerHelper())
                        .subscribe(new LoadingHttpSubscribe<HttpResult<TrendsModel>>(mView) {
                            @Override
                            public void onFailed(Throwable e) {
                                // The text passed on is the exception's own message, which can be
                                // null when the exception carries none.
                                if (isAttach()) {
                                    mView.getCircleDetailSuccess(false, null, e.getMessage());
                                }
                            }

                            @Override
                            public void onSucceed(HttpResult<TrendsModel> result) {
                                if (isAttach()) {
                                    // A reply that arrives without a result is reported as a
                                    // failure, and the server text from getMsg() is passed so the
                                    // view still receives a message.
                                    if (result.getResult() != null) {
                                        mView.getCircleDetailSuccess(true, result.getResult(), result.getMsg());
                                    }else{
                                        mView.getCircleDetailSuccess(false, null, result.getMsg());
                                    }
                                }
                            }
                        })
        );
    }

    @Override
    public void addLikeModel(Long id) {
        // Sends the like for the given id and hands back the returned LikeModel. A reply with a
        // null result counts as a failure, as in getCircleDetail.
        addSubscribe(mDynamicApi.getLikeModel(id)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<HttpResult<LikeModel>>(mView) {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            mView.addLikeModelFinished(false, null, e.getMessage());
                        }
                    }

                    @Override
                    public void onSucceed(HttpResult<LikeModel> result) {
                        if (isAttach()) {
                            if (result.getResult() != null) {
                                mView.addLikeModelFinished(true, result.getResult(), result.getMsg());
                            } else {
                                mView.addLikeModelFinished(false, null, result.getMsg());
                            }

                        }
                    }
                })
        );
    }

    @Override
    public void addCommentModel(Long id, CommentModel map) {
        // The CommentModel is serialized to JSON with GsonUtils.GsonString. It is sent as the body
        // with a UTF-8 JSON media type, and the id travels beside it as a separate argument.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.GsonString(map));
        addSubscribe(mDynamicApi.getCommentDynamic(id, body)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<HttpResult<CommentModel>>(mView) {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            mView.addCommentModelFinished(false, null, e.getMessage());
                        }
                    }

                    @Override
                    public void onSucceed(HttpResult<CommentModel> result) {
                        if (isAttach()) {
                            // Success needs a non-null CommentModel in the reply. Otherwise the
                            // view gets false, null and the server message.
                            if (result.getResult() != null) {
                                mView.addCommentModelFinished(true, result.getResult(), result.getMsg());
                            } else {
                                mView.addCommentModelFinished(false, null, result.getMsg());
                            }

                        }
                    }
                })
        );
    }

    @Override
    public void getDeleteDynamics(Long id) {
        // This request uses a plain HttpSubscribe rather than the LoadingHttpSubscribe bound to
        // mView that the other post actions use.
        addSubscribe(mDynamicApi.getDeleteDynamics(id)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<HttpResult>() {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            mView.getDeleteDynamicsFinish(false, null, e.getMessage());
                        }
                    }

                    @Override
                    public void onSucceed(HttpResult result) {
                        if (isAttach()) {
                            // Any reply that reaches onSucceed counts as success. The whole
                            // HttpResult is handed over without looking at its result field.
                            mView.getDeleteDynamicsFinish(true, result, result.getMsg());
                        }
                    }
                })
        );
    }


    @Override
    public void schoolLiveStatus(long id) {
        // A new live api is obtained from ServiceGenerager on every call instead of using
        // mDynamicApi. The reply is a Result, so its text comes from getMessage() rather than
        // getMsg().
        addSubscribe(ServiceGenerager.createLiveApi().getLiveStatus(id)
                        .compose(RxUtil.rxHttpSchedulerHelper())
                        .subscribe(new LoadingHttpSubscribe<Result<LiveHistoryBean>>(mView) {
                            @Override
                            public void onFailed(Throwable e) {
                                mView.schoolLiveStatusFinish(false, null, e.getMessage());
                            }

                            @Override
                            public void onSucceed(Result<LiveHistoryBean> result) {
                                // result.getResult() is passed as is and may be null even when
                                // success is true.
                                mView.schoolLiveStatusFinish(true, result.getResult(), result.getMessage());
                            }
                        })
        );
    }
}
