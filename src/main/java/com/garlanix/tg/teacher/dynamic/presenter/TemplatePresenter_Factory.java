/*
 * Dagger factory that builds TemplatePresenter instances, taking the DynamicApi from a Provider
 * when each one is made.
 */
package com.garlanix.tg.teacher.dynamic.presenter;

import com.garlanix.tg.teacher.api.DynamicApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TemplatePresenter_Factory implements Factory<TemplatePresenter> {
  private final Provider<DynamicApi> apiProvider;

  public TemplatePresenter_Factory(Provider<DynamicApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public TemplatePresenter get() {
    // Takes a new API from the provider and builds a new presenter on every call.
    TemplatePresenter instance = new TemplatePresenter(apiProvider.get());
    return instance;
  }

  public static TemplatePresenter_Factory create(Provider<DynamicApi> apiProvider) {
    return new TemplatePresenter_Factory(apiProvider);
  }

  /**
   * Builds a presenter from a given API, bypassing the provider.
   */
  public static TemplatePresenter newInstance(DynamicApi api) {
    return new TemplatePresenter(api);
  }
}
