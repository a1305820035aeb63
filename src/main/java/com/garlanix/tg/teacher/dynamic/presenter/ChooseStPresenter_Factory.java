/*
 * Builds ChooseStPresenter instances for Dagger. It asks the Provider for a DynamicApi at each
 * get() call, so every call yields a new presenter. newInstance skips the provider and wraps an
 * api the caller already holds.
 */
package com.garlanix.tg.teacher.dynamic.presenter;

import com.garlanix.tg.teacher.api.DynamicApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseStPresenter_Factory implements Factory<ChooseStPresenter> {
  private final Provider<DynamicApi> apiProvider;

  public ChooseStPresenter_Factory(Provider<DynamicApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ChooseStPresenter get() {
    return new ChooseStPresenter(apiProvider.get());
  }

  public static ChooseStPresenter_Factory create(Provider<DynamicApi> apiProvider) {
    return new ChooseStPresenter_Factory(apiProvider);
  }

  public static ChooseStPresenter newInstance(DynamicApi api) {
    return new ChooseStPresenter(api);
  }
}
