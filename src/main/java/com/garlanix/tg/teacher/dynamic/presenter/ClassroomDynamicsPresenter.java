/*
 * Backs the classroom dynamics feed: it pages the dynamics list, likes, comments on and deletes
 * entries, and looks up live status by id. Feed requests go through the injected DynamicApi, and
 * the live-status lookup goes through an api made by ServiceGenerager. Each request is composed
 * with RxUtil.rxHttpSchedulerHelper() and registered through addSubscribe. The like, comment and
 * delete callbacks echo back the item id they were called with, so every reply names the entry it
 * concerns. Feed callbacks check isAttach() first, while the live-status callbacks call the view
 * directly.
 */
package com.garlanix.tg.teacher.dynamic.presenter;

import com.garlanix.tg.teacher.api.DynamicApi;
import com.garlanix.tg.teacher.dynamic.contract.ClassroomDynamicsContract;
import com.garlanix.tg.teacher.dynamic.model.CommentModel;
import com.garlanix.tg.teacher.dynamic.model.DynamicsListBean;
import com.garlanix.tg.teacher.dynamic.model.LikeModel;
import com.garlanix.tg.teacher.http.RequestErrorFactory;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.HttpSubscribe;
import com.garlanix.tg.teacher.http.client.LoadingHttpSubscribe;
import com.garlanix.tg.teacher.http.model.HttpPager;
import com.garlanix.tg.teacher.http.model.HttpResult;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.RxPresenter;
import com.garlanix.tg.teacher.mvp.service.ServiceGenerager;
import com.garlanix.tg.teacher.ui.live.model.LiveHistoryBean;
import com.garlanix.tg.teacher.utils.GsonUtils;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ClassroomDynamicsPresenter extends RxPresenter<ClassroomDynamicsContract.View> implements ClassroomDynamicsContract.Presenter {

    /**
     * Set once by the injected constructor. It is used by every request except the live-status
     * one.
     */
    private DynamicApi mDynamicApi;

    @Inject
    public ClassroomDynamicsPresenter(DynamicApi dynamicApi) {
        this.mDynamicApi = dynamicApi;
    }



    @Override
    public void getClassroomDynamicsList(int pageIndex, int pageSize, String buzzType,String dailyType, String unId) {
        // The five arguments are forwarded to getDynamicList in the same order, with no checks on
        // the paging values here.
        addSubscribe(mDynamicApi.getDynamicList(pageIndex,pageSize,buzzType,dailyType,unId).compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<HttpResult<HttpPager<DynamicsListBean>>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        if(isAttach()) {
                            // The list request reports errors built by RequestErrorFactory. The
                            // like, comment and delete actions in this class pass e.getMessage()
                            // as plain text instead.
                            mView.getClassroomDynamicsListFinish(false, null, RequestErrorFactory.createRequestError(e));
                        }
                    }

                    @Override
                    public void onSucceed(HttpResult<HttpPager<DynamicsListBean>> result) {
                        if(isAttach()) {
                            if (result.getResult() != null) {
                                mView.getClassroomDynamicsListFinish(true, result.getResult(), null);
                            }else{
                                // A reply without a page is reported as a failure with a null
                                // error, so the view gets no message in this case.
                                mView.getClassroomDynamicsListFinish(false, null, null);
                            }

                        }
                    }
                }));
    }

    @Override
    public void addLikeModel(Long id) {
        addSubscribe(mDynamicApi.getLikeModel(id)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<HttpResult<LikeModel>>(mView) {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            // The id is the captured method parameter, so each reply carries the
                            // id it was sent for. For example, liking item 42 calls back with 42
                            // even if a like for item 7 returns first.
                            mView.addLikeModelFinish(false, id,null,e.getMessage());
                        }
                    }

                    @Override
                    public void onSucceed(HttpResult<LikeModel> result) {
                        if (isAttach()) {
                            if (result.getResult() != null) {
                                mView.addLikeModelFinish(true, id,result.getResult(),  result.getMsg());
                            } else {
                                mView.addLikeModelFinish(false, id,null,  result.getMsg());
                            }

                        }
                    }
                })
        );
    }

    @Override
    public void getCommentDynamic(Long id, Map<String, Object> map) {
        // The map is serialized with GsonUtils.toJson and sent as a UTF-8 JSON request body, with
        // the id passed beside it.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(map));
        addSubscribe(mDynamicApi.getCommentDynamic(id, body)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<HttpResult<CommentModel>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            mView.getCommentDynamicFinish(false, id,null, e.getMessage());
                        }
                    }

                    @Override
                    public void onSucceed(HttpResult<CommentModel> result) {
                        if (isAttach()) {
                            if (result.getResult() != null) {
                                // Success needs a non-null CommentModel in the reply. A missing
                                // one is reported as a failure that carries the same id and the
                                // server message.
                                mView.getCommentDynamicFinish(true, id,result.getResult(), result.getMsg());
                            } else {
                                mView.getCommentDynamicFinish(false, id,null, result.getMsg());
                            }

                        }
                    }
                })
        );

    }


    @Override
    public void getDeleteDynamics(Long id) {
        // The id is echoed in both outcomes, together with the raw HttpResult on success.
        addSubscribe(mDynamicApi.getDeleteDynamics(id)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<HttpResult>() {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            mView.getDeleteDynamicsFinish(false, null, id,e.getMessage());
                        }
                    }

                    @Override
                    public void onSucceed(HttpResult result) {
                        if (isAttach()) {
                            // Any reply reaching onSucceed counts as success. The result field is
                            // not inspected before the HttpResult is handed over.
                            mView.getDeleteDynamicsFinish(true, result, id,result.getMsg());
                        }
                    }
                })
        );
    }

    @Override
    public void schoolLiveStatus(long id) {
        // A new live api is built through ServiceGenerager on every call. Its Result reply exposes
        // text through getMessage() rather than getMsg().
        addSubscribe(ServiceGenerager.createLiveApi().getLiveStatus(id).compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<Result<LiveHistoryBean>>(mView) {
                    @Override
                    public void onFailed(Throwable e) {
                        mView.schoolLiveStatusFinish(false,null,e.getMessage());
                    }

                    @Override
                    public void onSucceed(Result<LiveHistoryBean> result) {
                        mView.schoolLiveStatusFinish(true,result.getResult(),result.getMessage());
                    }
                }));
    }
}
