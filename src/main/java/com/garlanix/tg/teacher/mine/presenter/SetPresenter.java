/*
 * Fetches address data through the injected HomeApi and reports the outcome to the SetContract
 * view through getAddressSuccess. Each call starts one request whose subscription is passed to
 * addSubscribe. On success the view gets true, the result payload and a null error. On failure it
 * gets false, a null payload and an error built by RequestErrorFactory.
 */
package com.garlanix.tg.teacher.mine.presenter;

import android.app.Activity;

import com.garlanix.tg.teacher.api.HomeApi;
import com.garlanix.tg.teacher.http.RequestErrorFactory;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.HttpSubscribe;
import com.garlanix.tg.teacher.http.model.HttpPager;
import com.garlanix.tg.teacher.mine.contract.SetContract;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.RxPresenter;

import javax.inject.Inject;

public class SetPresenter extends RxPresenter<SetContract.View> implements SetContract.Presenter {

    private HomeApi mHomeApi;

    @Inject
    public SetPresenter(HomeApi homeApi){
        this.mHomeApi=homeApi;
    }

    @Override
    public void getAddress(Activity activity) {

        // The two string arguments are fixed literals, so every call sends the same request
        // parameters. The RxUtil scheduler transformer is applied before subscribing.
        addSubscribe(mHomeApi.getAddress("1","10")
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<Result<HttpPager<Object>>>(activity) {
                    @Override
                    public void onFailed(Throwable throwable) {
                        // Both callbacks check isAttach() before touching mView. When it is false,
                        // the result or error is dropped and the view is never called.
                        if(isAttach()){
                            mView.getAddressSuccess(false,null,RequestErrorFactory.createRequestError(throwable));
                        }
                    }

                    @Override
                    public void onSucceed(Result<HttpPager<Object>> data) {
                        if(isAttach()){
                            mView.getAddressSuccess(true,data.getResult(),null);
                        }
                    }
                }));
    }

}
