/*
 * Dagger factory for SynchronizationResultsPresenter. Each get() takes the current HomeApi from
 * its provider and returns a new presenter. The static create and newInstance methods build the
 * factory, or a presenter, without needing a factory instance.
 */
package com.garlanix.tg.teacher.ui.temporaryClasses.presenter;

import com.garlanix.tg.teacher.api.HomeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SynchronizationResultsPresenter_Factory implements Factory<SynchronizationResultsPresenter> {
  private final Provider<HomeApi> mHomeApiProvider;

  public SynchronizationResultsPresenter_Factory(Provider<HomeApi> mHomeApiProvider) {
    this.mHomeApiProvider = mHomeApiProvider;
  }

  @Override
  public SynchronizationResultsPresenter get() {
    return new SynchronizationResultsPresenter(mHomeApiProvider.get());
  }

  public static SynchronizationResultsPresenter_Factory create(Provider<HomeApi> mHomeApiProvider) {
    return new SynchronizationResultsPresenter_Factory(mHomeApiProvider);
  }

  public static SynchronizationResultsPresenter newInstance(HomeApi mHomeApi) {
    return new SynchronizationResultsPresenter(mHomeApi);
  }
}
