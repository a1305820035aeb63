/*
 * Dagger Factory for CardReplacementRecordPresenter. Each get() pulls a HomeApi from the held
 * Provider and constructs a new presenter, so nothing is cached between calls. create wraps a
 * provider in a factory, and newInstance bypasses the provider and builds a presenter from a given
 * HomeApi.
 */
package com.garlanix.tg.teacher.ui.attendance.presenter;

import com.garlanix.tg.teacher.api.HomeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardReplacementRecordPresenter_Factory implements Factory<CardReplacementRecordPresenter> {
    private final Provider<HomeApi> workBenchSearchApiProvider;

    public CardReplacementRecordPresenter_Factory(Provider<HomeApi> workBenchSearchApiProvider) {
        this.workBenchSearchApiProvider = workBenchSearchApiProvider;
    }

    @Override
    public CardReplacementRecordPresenter get() {
        return new CardReplacementRecordPresenter(workBenchSearchApiProvider.get());
    }

    public static CardReplacementRecordPresenter_Factory create(Provider<HomeApi> workBenchSearchApiProvider) {
        return new CardReplacementRecordPresenter_Factory(workBenchSearchApiProvider);
    }

    public static CardReplacementRecordPresenter newInstance(HomeApi workBenchSearchApi) {
        return new CardReplacementRecordPresenter(workBenchSearchApi);
    }
}
