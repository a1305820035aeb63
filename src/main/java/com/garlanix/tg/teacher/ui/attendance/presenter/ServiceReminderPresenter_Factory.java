/*
 * Builds ServiceReminderPresenter instances for Dagger. get() asks the held Provider for a HomeApi
 * on every call and passes it to newInstance, so each call returns a new presenter. create wraps a
 * provider, and newInstance builds directly from a given HomeApi.
 */
package com.garlanix.tg.teacher.ui.attendance.presenter;

import com.garlanix.tg.teacher.api.HomeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceReminderPresenter_Factory implements Factory<ServiceReminderPresenter> {
    private final Provider<HomeApi> workBenchSearchApiProvider;

    public ServiceReminderPresenter_Factory(Provider<HomeApi> workBenchSearchApiProvider) {
        this.workBenchSearchApiProvider = workBenchSearchApiProvider;
    }

    @Override
    public ServiceReminderPresenter get() {
        return newInstance(workBenchSearchApiProvider.get());
    }

    public static ServiceReminderPresenter_Factory create(Provider<HomeApi> workBenchSearchApiProvider) {
        return new ServiceReminderPresenter_Factory(workBenchSearchApiProvider);
    }

    public static ServiceReminderPresenter newInstance(HomeApi workBenchSearchApi) {
        return new ServiceReminderPresenter(workBenchSearchApi);
    }
}
