/*
 * Builds TaskActivityPresenter objects for Dagger injection. get() asks the stored provider for a
 * HomeApi and returns a new presenter on every call. create wraps a provider in a factory, and
 * newInstance builds a presenter from a HomeApi that is already resolved.
 */
package com.garlanix.tg.teacher.task.presenter;

import com.garlanix.tg.teacher.api.HomeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskActivityPresenter_Factory implements Factory<TaskActivityPresenter> {
    private final Provider<HomeApi> homeApiProvider;

    public TaskActivityPresenter_Factory(Provider<HomeApi> homeApiProvider) {
        this.homeApiProvider = homeApiProvider;
    }

    @Override
    public TaskActivityPresenter get() {
        return new TaskActivityPresenter(homeApiProvider.get());
    }

    public static TaskActivityPresenter_Factory create(Provider<HomeApi> homeApiProvider) {
        return new TaskActivityPresenter_Factory(homeApiProvider);
    }

    public static TaskActivityPresenter newInstance(HomeApi homeApi) {
        return new TaskActivityPresenter(homeApi);
    }
}
