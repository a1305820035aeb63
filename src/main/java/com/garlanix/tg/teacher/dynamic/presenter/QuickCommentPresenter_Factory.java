/*
 * Dagger factory that builds QuickCommentPresenter instances from a Provider of DynamicApi.
 */
package com.garlanix.tg.teacher.dynamic.presenter;

import com.garlanix.tg.teacher.api.DynamicApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuickCommentPresenter_Factory implements Factory<QuickCommentPresenter> {
  private final Provider<DynamicApi> apiProvider;

  public QuickCommentPresenter_Factory(Provider<DynamicApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public QuickCommentPresenter get() {
    // A fresh API is taken from the provider and a new presenter made on each call.
    QuickCommentPresenter instance = new QuickCommentPresenter(apiProvider.get());
    return instance;
  }

  public static QuickCommentPresenter_Factory create(Provider<DynamicApi> apiProvider) {
    return new QuickCommentPresenter_Factory(apiProvider);
  }

  /**
   * Builds a presenter from a given API, bypassing the provider.
   */
  public static QuickCommentPresenter newInstance(DynamicApi api) {
    return new QuickCommentPresenter(api);
  }
}
