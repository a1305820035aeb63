/*
 * Builds ClassesToBeSignedPresenter instances for Dagger. get() pulls a HomeApi from the held
 * Provider on every call and passes it to newInstance, so each call yields a new presenter. create
 * wraps a provider in a factory, while newInstance builds a presenter straight from a HomeApi.
 */
package com.garlanix.tg.teacher.ui.attendance.presenter;

import com.garlanix.tg.teacher.api.HomeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassesToBeSignedPresenter_Factory implements Factory<ClassesToBeSignedPresenter> {
    private final Provider<HomeApi> workBenchSearchApiProvider;

    public ClassesToBeSignedPresenter_Factory(Provider<HomeApi> workBenchSearchApiProvider) {
        this.workBenchSearchApiProvider = workBenchSearchApiProvider;
    }

    @Override
    public ClassesToBeSignedPresenter get() {
        // The provider is queried per call, so whether presenters share one HomeApi depends on the
        // provider's scope.
        return newInstance(workBenchSearchApiProvider.get());
    }

    public static ClassesToBeSignedPresenter_Factory create(Provider<HomeApi> workBenchSearchApiProvider) {
        return new ClassesToBeSignedPresenter_Factory(workBenchSearchApiProvider);
    }

    public static ClassesToBeSignedPresenter newInstance(HomeApi workBenchSearchApi) {
        return new ClassesToBeSignedPresenter(workBenchSearchApi);
    }
}
