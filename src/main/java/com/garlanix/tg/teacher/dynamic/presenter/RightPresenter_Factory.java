/*
 * Dagger factory that builds RightPresenter instances from a Provider of DynamicApi.
 */
package com.garlanix.tg.teacher.dynamic.presenter;

import com.garlanix.tg.teacher.api.DynamicApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RightPresenter_Factory implements Factory<RightPresenter> {
  private final Provider<DynamicApi> apiProvider;

  public RightPresenter_Factory(Provider<DynamicApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RightPresenter get() {
    // Takes a fresh API from the provider and makes a new presenter on each call.
    RightPresenter instance = new RightPresenter(apiProvider.get());
    return instance;
  }

  public static RightPresenter_Factory create(Provider<DynamicApi> apiProvider) {
    return new RightPresenter_Factory(apiProvider);
  }

  /**
   * Builds a presenter from an API already in hand.
   */
  public static RightPresenter newInstance(DynamicApi api) {
    return new RightPresenter(api);
  }
}
