/*
 * Builds SubordinateTaskPresenter objects for Dagger injection. get() reads a HomeApi from the
 * stored provider and returns a new presenter on every call. create wraps a provider in a factory,
 * and newInstance builds a presenter straight from a HomeApi that is already resolved.
 */
package com.garlanix.tg.teacher.task.presenter;

import com.garlanix.tg.teacher.api.HomeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubordinateTaskPresenter_Factory implements Factory<SubordinateTaskPresenter> {
    private final Provider<HomeApi> homeApiProvider;

    public SubordinateTaskPresenter_Factory(Provider<HomeApi> homeApiProvider) {
        this.homeApiProvider = homeApiProvider;
    }

    @Override
    public SubordinateTaskPresenter get() {
        return new SubordinateTaskPresenter(homeApiProvider.get());
    }

    public static SubordinateTaskPresenter_Factory create(Provider<HomeApi> homeApiProvider) {
        return new SubordinateTaskPresenter_Factory(homeApiProvider);
    }

    public static SubordinateTaskPresenter newInstance(HomeApi homeApi) {
        return new SubordinateTaskPresenter(homeApi);
    }
}
