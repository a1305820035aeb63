/*
 * Dagger factory that builds VisibleStudentsPresenter instances, drawing the DynamicApi from a
 * Provider at build time rather than holding one itself.
 */
package com.garlanix.tg.teacher.dynamic.presenter;

import com.garlanix.tg.teacher.api.DynamicApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VisibleStudentsPresenter_Factory implements Factory<VisibleStudentsPresenter> {
  private final Provider<DynamicApi> dynamicApiProvider;

  public VisibleStudentsPresenter_Factory(Provider<DynamicApi> dynamicApiProvider) {
    this.dynamicApiProvider = dynamicApiProvider;
  }

  @Override
  public VisibleStudentsPresenter get() {
    // Each call takes an API from the provider and returns a new presenter, so no instance is
    // shared between calls.
    VisibleStudentsPresenter instance = new VisibleStudentsPresenter(dynamicApiProvider.get());
    return instance;
  }

  public static VisibleStudentsPresenter_Factory create(Provider<DynamicApi> dynamicApiProvider) {
    return new VisibleStudentsPresenter_Factory(dynamicApiProvider);
  }

  /**
   * Builds a presenter from a DynamicApi already in hand, skipping the provider.
   */
  public static VisibleStudentsPresenter newInstance(DynamicApi dynamicApi) {
    return new VisibleStudentsPresenter(dynamicApi);
  }
}
