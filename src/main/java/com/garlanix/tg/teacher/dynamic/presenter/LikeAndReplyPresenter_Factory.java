/*
 * Dagger factory that builds LikeAndReplyPresenter instances, taking the DynamicApi from a
 * Provider at build time.
 */
package com.garlanix.tg.teacher.dynamic.presenter;

import com.garlanix.tg.teacher.api.DynamicApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LikeAndReplyPresenter_Factory implements Factory<LikeAndReplyPresenter> {
  private final Provider<DynamicApi> dynamicApiProvider;

  public LikeAndReplyPresenter_Factory(Provider<DynamicApi> dynamicApiProvider) {
    this.dynamicApiProvider = dynamicApiProvider;
  }

  /**
   * Asks the provider for a DynamicApi on every call and returns a new presenter, so nothing is
   * cached here.
   */
  @Override
  public LikeAndReplyPresenter get() {
    LikeAndReplyPresenter instance = new LikeAndReplyPresenter(dynamicApiProvider.get());
    return instance;
  }

  public static LikeAndReplyPresenter_Factory create(Provider<DynamicApi> dynamicApiProvider) {
    return new LikeAndReplyPresenter_Factory(dynamicApiProvider);
  }

  /**
   * Builds a presenter directly from an API already in hand, without going through a provider.
   */
  public static LikeAndReplyPresenter newInstance(DynamicApi dynamicApi) {
    return new LikeAndReplyPresenter(dynamicApi);
  }
}
