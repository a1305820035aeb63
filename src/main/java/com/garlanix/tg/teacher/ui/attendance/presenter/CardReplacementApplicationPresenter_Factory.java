/*
 * Supplies CardReplacementApplicationPresenter instances through Dagger's Factory interface. Each
 * get() asks the stored Provider for a HomeApi and builds a new presenter with it, so no instance
 * is reused between calls. The static create wraps a provider in a factory, and newInstance builds
 * a presenter directly from a HomeApi that has already been obtained.
 */
package com.garlanix.tg.teacher.ui.attendance.presenter;

import com.garlanix.tg.teacher.api.HomeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardReplacementApplicationPresenter_Factory implements Factory<CardReplacementApplicationPresenter> {
    private final Provider<HomeApi> workBenchSearchApiProvider;

    public CardReplacementApplicationPresenter_Factory(Provider<HomeApi> workBenchSearchApiProvider) {
        this.workBenchSearchApiProvider = workBenchSearchApiProvider;
    }

    @Override
    public CardReplacementApplicationPresenter get() {
        return new CardReplacementApplicationPresenter(workBenchSearchApiProvider.get());
    }

    public static CardReplacementApplicationPresenter_Factory create(Provider<HomeApi> workBenchSearchApiProvider) {
        return new CardReplacementApplicationPresenter_Factory(workBenchSearchApiProvider);
    }

    public static CardReplacementApplicationPresenter newInstance(HomeApi workBenchSearchApi) {
        return new CardReplacementApplicationPresenter(workBenchSearchApi);
    }

}
