/*
 * Presenter for quick-message templates: it pages through a user's templates, creates or edits
 * one, and deletes a set by id, all through an injected DynamicApi. Each call runs on RxUtil's
 * schedulers, hands its subscription to addSubscribe and reports a success flag plus a result or
 * message to the view. getMsgList sends its arguments as a map of string parameters, while
 * createOrChange serializes its map into a JSON request body.
 */
package com.garlanix.tg.teacher.dynamic.presenter;

import android.text.TextUtils;

import com.garlanix.tg.teacher.UserLoginManager;
import com.garlanix.tg.teacher.api.DynamicApi;
import com.garlanix.tg.teacher.dynamic.bean.QuickBean;
import com.garlanix.tg.teacher.dynamic.contract.TemplateContract;
import com.garlanix.tg.teacher.http.RequestErrorFactory;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.HttpSubscribe;
import com.garlanix.tg.teacher.http.model.HttpPager;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.RxPresenter;
import com.garlanix.tg.teacher.utils.GsonUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TemplatePresenter extends RxPresenter<TemplateContract.View> implements TemplateContract.Presenter {

    private DynamicApi mApi;

    @Inject
    public TemplatePresenter(DynamicApi api) {
        this.mApi = api;
    }

    /**
     * first is sent as pageSize and page as page, both turned into strings because the map holds
     * only String values; for example first 20 and page 2 give pageSize "20" and page "2".
     */
    @Override
    public void getMsgList(String id, int first, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("ownerUserId", id);
        params.put("pageSize", String.valueOf(first));
        params.put("page", String.valueOf(page));
        addSubscribe(mApi.getMsgList(params)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<Result<HttpPager<QuickBean>>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        mView.getMsgList(false, null, RequestErrorFactory.createRequestError(e));
                    }

                    @Override
                    public void onSucceed(Result<HttpPager<QuickBean>> result) {
                        mView.getMsgList(true, result.getResult(), null);
                    }
                }));
    }

    @Override
    public void getStudenList(String id) {
        addSubscribe(mApi.getStudenList(UserLoginManager.getInstance().getUserInfo().getUserId())
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<Result>() {
                    @Override
                    public void onFailed(Throwable e) {

                    }

                    @Override
                    public void onSucceed(Result result) {

                    }
                }));

    }

    /**
     * @param id    传入id为空代表创建，不为空代表更改
     * @param input
     */
    @Override
    public void createOrChange(String id, String input, String ownerUseId) {
        Map<String, String> params = new HashMap<>();
        // TextUtils.isEmpty treats null and "" alike, so either one leaves the id key out entirely
        // instead of sending an empty id.
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }
        params.put("content", input);
        params.put("ownerUserId", ownerUseId);
        // The body carries three string fields when editing and two when creating.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, GsonUtils.GsonString(params));

        addSubscribe(mApi.createOrChange(body)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<Result>() {
                    @Override
                    public void onFailed(Throwable e) {
                        mView.createOrChangeSuccess(false, e.getMessage());

                    }

                    @Override
                    public void onSucceed(Result result) {
                        // Success passes the server's message and failure passes the throwable's
                        // message, so both arrive in the same String slot.
                        mView.createOrChangeSuccess(true, result.getMessage());
                    }
                }));
    }

    @Override
    public void deleteTemplate(String[] id) {
        // The whole id array goes out in one request, so several templates are removed together.
        addSubscribe(mApi.deleteTemplate(id)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<Result>() {
                    @Override
                    public void onFailed(Throwable e) {
                        mView.deleteTemplateSuccess(false, e.getMessage());

                    }

                    @Override
                    public void onSucceed(Result result) {
                        // The raw Result's payload is cast to String and handed to the view as its
                        // message.
                        mView.deleteTemplateSuccess(true, (String) result.getResult());
                    }
                }));
    }
}
