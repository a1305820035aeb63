/*
 * Builds TaskOverviewPresenter objects for Dagger injection. get() reads a HomeApi from the stored
 * provider and returns a new presenter on every call. create wraps a provider in a factory, and
 * newInstance builds a presenter from a HomeApi that is already resolved.
 */
package com.garlanix.tg.teacher.task.presenter;

import com.garlanix.tg.teacher.api.HomeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskOverviewPresenter_Factory implements Factory<TaskOverviewPresenter> {
    private final Provider<HomeApi> homeApiProvider;

    public TaskOverviewPresenter_Factory(Provider<HomeApi> homeApiProvider) {
        this.homeApiProvider = homeApiProvider;
    }

    @Override
    public TaskOverviewPresenter get() {
        return new TaskOverviewPresenter(homeApiProvider.get());
    }

    public static TaskOverviewPresenter_Factory create(Provider<HomeApi> homeApiProvider) {
        return new TaskOverviewPresenter_Factory(homeApiProvider);
    }

    public static TaskOverviewPresenter newInstance(HomeApi homeApi) {
        return new TaskOverviewPresenter(homeApi);
    }
}
