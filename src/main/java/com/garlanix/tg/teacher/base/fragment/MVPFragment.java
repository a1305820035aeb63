/*
 * EventBus registration in onCreate and unregistration in onDestroy bracket the fragment's whole
 * life. The ButterKnife binding lives only from onCreateView to onDestroyView. Subclasses override
 * initInject to fill mPresenter before it is attached; without that the presenter stays null and
 * the attach and detach calls are skipped.
 */
package com.garlanix.tg.teacher.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garlanix.tg.common.uikit.widget.dialog.LoadingDialog;
import com.garlanix.tg.teacher.TeacherApplication;
import com.garlanix.tg.teacher.base.activity.BaseActivity;
import com.garlanix.tg.teacher.di.component.DaggerFragmentComponent;
import com.garlanix.tg.teacher.di.component.FragmentComponent;
import com.garlanix.tg.teacher.di.module.FragmentModule;
import com.garlanix.tg.teacher.main.bean.RefreshAllBean;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;
import com.garlanix.tg.teacher.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import javax.inject.Inject;

/**
 * Fragment with an injected presenter: the view is inflated from getLayoutId(), the presenter is
 * injected by initInject() and attached, ButterKnife binds the views and initEventAndData() sets
 * the screen up. load() runs again whenever a RefreshAllBean is posted.
 */
public abstract class MVPFragment<T extends BasePresenter> extends Fragment implements BaseView {
    /**
     * Filled by whatever injection initInject performs; stays null when initInject is not
     * overridden.
     */
    @Inject
    public T mPresenter;

    protected View mView;
    protected AppCompatActivity mActivity;
    protected Context mContext;

    private Unbinder mUnBinder;
    private LoadingDialog mLoadingDialog;

    protected abstract int getLayoutId();

    protected abstract void initEventAndData();

    protected abstract void load();

    protected void initInject() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires an AppCompatActivity host; any other host throws ClassCastException
        // here.
        mActivity = (AppCompatActivity) context;
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus requires at least one @Subscribe method to register, and commEventHandler
        // provides it.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(getLayoutId(), container, false);
        // Injection must come before attachView, and both come before binding and
        // initEventAndData, so the presenter is ready when setup uses it.
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        mUnBinder = ButterKnife.bind(this, mView);
        initEventAndData();
        return mView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void commEventHandler(RefreshAllBean msg) {
        load();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnBinder != null) {
            // Releases the bound view references, since the view can be rebuilt while the fragment
            // lives on.
            mUnBinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Dismissing here keeps the loading dialog from outliving the fragment.
        dismissLoadingDialog();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    /**
     * Builds a new component on each call, joining the application component with a module for
     * this fragment.
     */
    protected FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.builder()
                .appComponent(TeacherApplication.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
    }

    /**
     * The host must be a BaseActivity.
     */
    public void setToolBar(Toolbar toolbar, String title) {
        ((BaseActivity) getActivity()).setToolBar(toolbar, title);
    }

    @Override
    public void showLoadingDialog(String msg) {
        if (mLoadingDialog == null) {
            // Created on first use and reused for the rest of the fragment's life.
            mLoadingDialog = new LoadingDialog(getActivity());
        }
        // A null message is shown as empty text.
        mLoadingDialog.setMessage(msg == null ? "" : msg);
        // Shows the dialog only when it is hidden, so repeated calls just update the message.
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(msg);
    }
}
