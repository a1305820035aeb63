/*
 * Routes the loading states of a request to a LoadingLayout that must sit in the content view
 * under R.id.loadingLayout. initEventAndData looks that layout up. It then installs the view from
 * getLoadingView and registers this activity as the reload listener. The combined callback
 * onLoadingSucceed(boolean, Object, RequestError) marks the layout complete and then hands the
 * data to the subclass, or on failure passes the error to the layout.
 */
package com.garlanix.tg.teacher.base.activity;

import com.garlanix.tg.common.uikit.widget.loading.IReloadListener;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.http.loading.ILoadingView;
import com.garlanix.tg.teacher.http.loading.ILoadingViewSuccess;
import com.garlanix.tg.teacher.http.loading.LoadingLayout;
import com.garlanix.tg.teacher.http.loading.SimpleLoadingView;
import com.garlanix.tg.teacher.mvp.BasePresenter;

public abstract class BaseLoadingActivity<T extends BasePresenter> extends MVPActivity<T> implements ILoadingView, IReloadListener, ILoadingViewSuccess {
    LoadingLayout mLoadingLayout;

    /**
     * @return 获取加载的View
     */
    public ILoadingView getLoadingView() {
        // Called on each initEventAndData run, so every rerun installs a new SimpleLoadingView.
        return new SimpleLoadingView(this);
    }

    @Override
    protected void initEventAndData() {
        // MVPActivity.initUI calls this after setContentView, so the lookup sees the inflated
        // layout.
        mLoadingLayout = (LoadingLayout) findViewById(R.id.loadingLayout);
        mLoadingLayout.setLoadingView(getLoadingView());
        mLoadingLayout.setReloadListener(this);
    }

    @Override
    public void onLoadingComplete() {
        mLoadingLayout.onLoadingComplete();
    }

    @Override
    public void onLoadingFailure(RequestError requestError) {
        mLoadingLayout.onLoadingFailure(requestError);
    }

    protected void onLoadingStart() {
        // Starts loading with an empty message.
        onLoadingStart("");
    }

    protected abstract void onLoadingSucceed(Object data);

    @Override
    public final void onLoadingSucceed(boolean isSucceed, Object data, RequestError requestError) {
        if (isSucceed) {
            // The layout is marked complete before the subclass sees the data.
            onLoadingComplete();
            onLoadingSucceed(data);
        } else {
            onLoadingFailure(requestError);
        }
    }

    @Override
    public void onLoadingStart(String msg) {
        mLoadingLayout.onLoadingStart(msg);
    }

    @Override
    public boolean isVisible() {
        // Always reports visible.
        return true;
    }

    @Override
    public final void setReloadListener(IReloadListener reloadListener) {
    }

    @Override
    public void reload() {
    }
}
