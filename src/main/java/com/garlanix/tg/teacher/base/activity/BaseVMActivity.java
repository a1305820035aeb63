/*
 * After BaseActivity.onCreate, asks ClassUtil for the view-model class and gets an instance
 * through a ViewModelProvider scoped to this activity. reload calls the subclass's load hook only
 * while the network is available.
 */
package com.garlanix.tg.teacher.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.garlanix.tg.common.uikit.widget.loading.IReloadListener;
import com.garlanix.tg.teacher.utils.ClassUtil;
import com.garlanix.tg.teacher.utils.NetworkUtils;

/**
 * 继承该类，传入VM的泛型，则会在onCreate调用时自动获取ViewModel实例，通过protected VM viewModel;使用
 */
public abstract class BaseVMActivity<VM extends AndroidViewModel> extends BaseActivity implements IReloadListener {

    protected VM viewModel;
    private void initViewModel() {
        Class viewModelClass = ClassUtil.getViewModel(this);
        // When no class is found, viewModel stays null.
        if (viewModelClass != null) {
            // Unchecked cast: the found class must match VM or later uses fail.
            viewModel = (VM) new ViewModelProvider(this).get(viewModelClass);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();
    }

    @Override
    public void reload(){
        // Offline, the reload request is dropped without feedback.
        if (!NetworkUtils.isNetworkAvailable()) return;
        load();
    }

    protected void load() {

    }
}
