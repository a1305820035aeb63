/*
 * Base for presenter-backed screens. onCreate registers with the default EventBus, then initUI
 * does these steps in order: set the layout, run the injection hook, fall back to initPresenter,
 * attach the view, bind ButterKnife views and call initEventAndData. onDestroy undoes the binding,
 * the presenter attachment and the EventBus registration.
 */
package com.garlanix.tg.teacher.base.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garlanix.tg.teacher.TeacherApplication;
import com.garlanix.tg.teacher.di.component.ActivityComponent;
import com.garlanix.tg.teacher.di.component.DaggerActivityComponent;
import com.garlanix.tg.teacher.di.module.ActivityModule;
import com.garlanix.tg.teacher.main.bean.RefreshAllBean;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;
import com.garlanix.tg.teacher.utils.ToastUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class MVPActivity<T extends BasePresenter> extends BaseActivity implements BaseView {
    protected Activity mContext;
    private Unbinder mUnBinder;

    @Inject
    protected T mPresenter;

    /**
     * Each posted RefreshAllBean reruns initEventAndData on the main thread, in every registered
     * instance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void commEventHandler(RefreshAllBean bean){
        Log.d("MVPActivity","RefreshAllBean");
        initEventAndData();
    }

    /**
     * Each call builds a new component from the application component and a fresh ActivityModule.
     */
    protected ActivityComponent getActivityComponent(){
        return DaggerActivityComponent.builder()
                .appComponent(TeacherApplication.getAppComponent())
                .activityModule(getActivityModule())
                .build();

    }

    protected ActivityModule getActivityModule() {
        return new ActivityModule(this);
    }

    protected void initUI() {
        int layoutId = getLayout();
        // A layout id of 0 skips setContentView.
        if (0 != layoutId) {
            setContentView(layoutId);
        }
        mContext = this;
        // Runs before the null check, so an injected presenter wins and initPresenter is only a
        // fallback.
        initInject();
        if (mPresenter == null) {
            mPresenter = initPresenter();
        }
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }

        // Bound after setContentView so the views exist, and before initEventAndData so that code
        // can use the bound fields.
        mUnBinder = ButterKnife.bind(this);
        initEventAndData();
    }


    protected T initPresenter(){
        return null;
    }

    protected abstract int getLayout();

    /**
     * 初始化inject,使用Dagger注入依赖
     */
    protected void initInject() {

    }

    /**
     * 初始化事件和数据
     */
    protected abstract void initEventAndData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before initUI, so a RefreshAllBean posted during setup already reaches this
        // instance.
        EventBus.getDefault().register(this);
        initUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The unbinder and presenter may be null if setup did not finish.
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
        if (mPresenter != null){
            mPresenter.detachView();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public final void showToast(String msg) {
        ToastUtil.showToast(msg);
    }


}
