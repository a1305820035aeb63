/*
 * Adds a full-screen LoadingLayout to the MVP fragment and forwards loading start, completion and
 * failure to it. Results arrive through the final onLoadingSucceed(boolean, Object, RequestError).
 * On success it calls onLoadingComplete before the subclass hook onLoadingSucceed(Object), and on
 * failure it calls onLoadingFailure; the list subclasses depend on that order. The layout's reload
 * action goes back to autoLoad, which checks the network first.
 */
package com.garlanix.tg.teacher.base.fragment;

import com.garlanix.tg.common.uikit.widget.loading.IReloadListener;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.http.RequestErrorFactory;
import com.garlanix.tg.teacher.http.loading.ILoadingView;
import com.garlanix.tg.teacher.http.loading.ILoadingViewSuccess;
import com.garlanix.tg.teacher.http.loading.LoadingLayout;
import com.garlanix.tg.teacher.http.loading.SimpleLoadingView;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.utils.NetworkUtils;

import java.net.ConnectException;

/**
 * <p>
 * 具有 自带 Loading 布局的 Fragment
 */

public abstract class BaseLoadingFragment<T extends BasePresenter> extends BaseMVPFragment<T> implements ILoadingView, IReloadListener, ILoadingViewSuccess {
    /**
     * Package-private so the list fragments in this package can check its visibility; it is set in
     * initEventAndData, which must run before any loading callback.
     */
    LoadingLayout mLoadingLayout;

    @Override
    protected void autoLoad() {
        if (!NetworkUtils.isNetworkAvailable()) {
            // Without a network no request is made; the failure is built from a ConnectException
            // so that it is reported as a connection error.
            onLoadingFailure(RequestErrorFactory.createRequestError(new ConnectException()));
        } else {
            super.autoLoad();
        }
    }

    public ILoadingView getLoadingView() {
        return new SimpleLoadingView(getActivity());
    }

    @Override
    protected void initEventAndData() {
        mLoadingLayout = mView.findViewById(R.id.loadingLayout);
        mLoadingLayout.setLoadingView(getLoadingView());  // 设置自定义的LoadingView，或者在xml中进行配置
        mLoadingLayout.setReloadListener(this);
    }


    @Override
    public final void setReloadListener(IReloadListener reloadListener) {
    }

    protected void onLoadingStart() {
        onLoadingStart("");
    }

    @Override
    public void onLoadingStart(String message) {
        mLoadingLayout.onLoadingStart(message);
    }

    @Override
    public void onLoadingComplete() {
        mLoadingLayout.onLoadingComplete();
    }

    @Override
    public void onLoadingFailure(RequestError error) {
        mLoadingLayout.onLoadingFailure(error);
    }

    @Override
    public final void onLoadingSucceed(boolean isSucceed, Object data, RequestError error) {
        if (isSucceed) {
            onLoadingComplete();
            onLoadingSucceed(data);
        } else {
            onLoadingFailure(error);
        }
    }

    protected void onLoadingSucceed(Object data) {

    }

    @Override
    public void reload() {
        autoLoad();
    }
}
