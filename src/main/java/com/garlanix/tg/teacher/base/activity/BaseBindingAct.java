/*
 * Adds data binding and a ViewModel on top of BaseActivity. setContentView inflates the layout
 * through DataBindingUtil, puts its root in the window, creates the ViewModel class that ClassUtil
 * finds for this activity, and wires an optional view with id loadingLayout. The ILoadingView
 * calls are forwarded to that layout. reload checks the network first, then calls load(), which
 * subclasses override to fetch data.
 */
package com.garlanix.tg.teacher.base.activity;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.garlanix.tg.common.uikit.widget.loading.IReloadListener;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.http.RequestErrorFactory;
import com.garlanix.tg.teacher.http.loading.ILoadingView;
import com.garlanix.tg.teacher.http.loading.LoadingLayout;
import com.garlanix.tg.teacher.http.loading.SimpleLoadingView;
import com.garlanix.tg.teacher.utils.ClassUtil;
import com.garlanix.tg.teacher.utils.NetworkUtils;

import java.net.ConnectException;

/**
 * 全屏View 可选是否显示加载页面布局等
 */

public abstract class BaseBindingAct<VM extends AndroidViewModel, SV extends ViewDataBinding> extends BaseActivity implements ILoadingView, IReloadListener {
    public SV bindingView;

    public VM viewModel;

    /**
     * Null when the layout has no loadingLayout view. The forwarding methods below call it
     * directly, so screens that use them need that view.
     */
    LoadingLayout mLoadingLayout;



    @Override
    public void setContentView(@LayoutRes int layoutResId) {

        // Inflated with no parent and placed with getWindow().setContentView, in place of the
        // default setContentView path.
        bindingView = DataBindingUtil.inflate(getLayoutInflater(), layoutResId, null, false);

        getWindow().setContentView(bindingView.getRoot());

        // Runs after the binding exists, so both bindingView and viewModel are ready once
        // setContentView returns.
        initViewModel();
        mLoadingLayout = bindingView.getRoot().findViewById(R.id.loadingLayout);
        if (mLoadingLayout != null) {
            mLoadingLayout.setLoadingView(getLoadingView());
            mLoadingLayout.setReloadListener(this);
        }
    }


    private void initViewModel() {
        // If ClassUtil finds no class, viewModel stays null. Otherwise ViewModelProvider keeps the
        // same instance across recreation of this activity.
        Class viewModelClass = ClassUtil.getViewModel(this);
        if (viewModelClass != null) {
            //创建AndroidViewModel,AndroidViewModel为AndroidX提供的Viewmodel
            viewModel = (VM) new ViewModelProvider(this).get(viewModelClass);
        }

    }


    /**
     * Factory hook that subclasses can override; a new view is made on each setContentView.
     */
    public ILoadingView getLoadingView() {
        return new SimpleLoadingView(this);
    }

    @Override
    public void onLoadingComplete() {
        mLoadingLayout.onLoadingComplete();
    }

    @Override
    public void onLoadingFailure(RequestError error) {
        mLoadingLayout.onLoadingFailure(error);

    }

    protected void onLoadingStart() {
        this.onLoadingStart("");
    }

    @Override
    public void onLoadingStart(String msg) {
        mLoadingLayout.onLoadingStart(msg);
    }

    /**
     * Single entry for a finished request. Success clears the loading state and then passes the
     * data to onLoadingSucceed(Object); failure shows the error in the loading layout.
     */
    public final void onLoadingSucceed(boolean isSucceed, Object data, RequestError error) {
        if (isSucceed) {
            onLoadingComplete();
            onLoadingSucceed(data);
        } else {
            this.onLoadingFailure(error);
        }
    }

    protected void onLoadingSucceed(Object data){}



    @Override
    public final void setReloadListener(IReloadListener iReloadListener) {
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    /**
     * Offline, it reports a failure built from a ConnectException and never calls load.
     */
    @Override
    public void reload() {
        if (!NetworkUtils.isNetworkAvailable()) {
            onLoadingFailure(RequestErrorFactory.createRequestError(new ConnectException()));
            return;
        }
        load();
    }

    protected void load() {

    }

}
