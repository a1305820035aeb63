/*
 * Base fragment that connects a presenter to its view and holds back a one-time data load until
 * the view is built and the fragment is visible. On the first call, onCreateView reads arguments,
 * inflates the layout, runs injection, falls back to initPresenter, attaches the presenter, binds
 * views and calls initEventAndData; on later calls it reuses the cached mView. The flags
 * isPrepared, isVisible and hasLoadOnce are shared by onCreateView and setUserVisibleHint.
 * Whichever of the two first finds all conditions met calls autoLoad, and hasLoadOnce blocks any
 * second load.
 */
package com.garlanix.tg.teacher.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garlanix.tg.teacher.TeacherApplication;
import com.garlanix.tg.teacher.di.component.DaggerFragmentComponent;
import com.garlanix.tg.teacher.di.component.FragmentComponent;
import com.garlanix.tg.teacher.di.module.FragmentModule;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;

import javax.inject.Inject;

public abstract class BaseMVPFragment<T extends BasePresenter> extends BaseFragment implements BaseView {
    @Inject
    public T mPresenter;

    //视图是否加载完毕
    protected boolean isPrepared;
    //视图是否可见
    protected boolean isVisible;
    //数据是否已加载在一次
    protected boolean hasLoadOnce;
    /**
     * 结合butterKnife使用
     */
    private Unbinder mUnBinder;

    protected View mView;
    protected AppCompatActivity mActivity;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When the view is recreated, the same View object is returned. It must first be removed
        // from its old parent, because adding a child that already has a parent throws.
        // ButterKnife is bound again because onDestroyView unbound it.
        if(null != mView) {
            //复用已创建的视图，先从原父布局中移除
            ViewGroup parent = (ViewGroup)mView.getParent();
            if(parent != null) {
                parent.removeView(mView);
            }
            mUnBinder = ButterKnife.bind(this, mView);
        } else {
            isPrepared = true;
            initArguments();
            // Inflated with a null parent so the view is returned unattached; the root's layout_
            // attributes are therefore not applied here.
            mView = inflater.inflate(getLayoutId(), null);
            initInject();
            // initInject may already have filled mPresenter. Only if it did not is initPresenter
            // used, and that returns null by default, which leaves the fragment without a
            // presenter.
            if(mPresenter == null) {
                mPresenter = initPresenter();
            }

            if(mPresenter != null) {
                mPresenter.attachView(this);
            }

            mUnBinder = ButterKnife.bind(this, mView);
            initEventAndData();

            // A load happens here only if setUserVisibleHint(true) arrived before the view
            // existed; otherwise the load waits for that call.
            if(isCanLoad()) {
                autoLoad();
            }
        }
        return mView;
    }

    /**
     * 根据isPrepared 和 isVisible + hasLoadOnce
     * 判断是否能加载
     *
     * @return 是则true， 否则false
     */
    public boolean isCanLoad() {
        // A view built while the fragment is hidden has isPrepared true and isVisible false, so
        // this returns false until setUserVisibleHint(true) runs.
        return isVisible && isPrepared && !hasLoadOnce;
    }
    /**
     * 自动加载, 并标记为已加载
     */
    protected void autoLoad() {
        load();
        // Nothing in this class resets the flag, so each instance loads at most once, even across
        // view recreation.
        hasLoadOnce = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on onCreateView having run and set mUnBinder.
        mUnBinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mPresenter != null) {
            // The presenter is detached here rather than in onDestroyView, in line with mView
            // being kept and reattached across view recreation.
            mPresenter.detachView();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host context is not an AppCompatActivity.
        mActivity = (AppCompatActivity)context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }


    /**
     * 在 {@link #initEventAndData()} 方法前调用, 用于读取参数
     */
    protected void initArguments() {

    }

    /**
     * 加载布局
     */
    protected abstract int getLayoutId();

    /**
     * 注入依赖
     */
    protected void initInject() {}

    /**
     * 初始化 View
     */
    protected abstract void initEventAndData();

    /**
     * 默认不创建 Presenter
     */
    protected T initPresenter() {
        return null;
    }

    protected FragmentModule getFragmentModule() {
        return new FragmentModule(this);
    }

    /**
     * Builds a new component on every call from the app-wide component in TeacherApplication and a
     * module bound to this fragment. initInject is the point in onCreateView where it can be used
     * before the initPresenter fallback.
     */
    protected FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.builder()
                .appComponent(TeacherApplication.getAppComponent())
                .fragmentModule(getFragmentModule())
                .build();
    }

    /**
     * 记录可见状态, 可见时尝试加载
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before onCreateView; isPrepared is then false, and the load is left for
        // onCreateView to start.
        if(isVisibleToUser) {
            isVisible = true;
            if(isCanLoad()) {
                autoLoad();
            }
        } else {
            isVisible  = false;
        }
    }
}
