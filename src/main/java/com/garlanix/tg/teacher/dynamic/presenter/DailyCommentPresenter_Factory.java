/*
 * Builds DailyCommentPresenter instances for Dagger. It takes a DynamicApi from the Provider at
 * each get() call, so every call gives a new presenter. newInstance wraps an api passed in
 * directly.
 */
package com.garlanix.tg.teacher.dynamic.presenter;

import com.garlanix.tg.teacher.api.DynamicApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyCommentPresenter_Factory implements Factory<DailyCommentPresenter> {
  private final Provider<DynamicApi> apiProvider;

  public DailyCommentPresenter_Factory(Provider<DynamicApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DailyCommentPresenter get() {
    return new DailyCommentPresenter(apiProvider.get());
  }

  public static DailyCommentPresenter_Factory create(Provider<DynamicApi> apiProvider) {
    return new DailyCommentPresenter_Factory(apiProvider);
  }

  public static DailyCommentPresenter newInstance(DynamicApi api) {
    return new DailyCommentPresenter(api);
  }
}
