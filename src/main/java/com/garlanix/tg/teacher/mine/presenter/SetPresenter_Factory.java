/*
 * Dagger Factory that builds SetPresenter instances. Each get() pulls a HomeApi from the held
 * provider and passes it to newInstance, so every get() yields a new presenter. newInstance builds
 * one directly from an existing HomeApi.
 */
package com.garlanix.tg.teacher.mine.presenter;

import com.garlanix.tg.teacher.api.HomeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetPresenter_Factory implements Factory<SetPresenter> {
  private final Provider<HomeApi> homeApiProvider;

  public SetPresenter_Factory(Provider<HomeApi> homeApiProvider) {
    this.homeApiProvider = homeApiProvider;
  }

  @Override
  public SetPresenter get() {
    return newInstance(homeApiProvider.get());
  }

  public static SetPresenter_Factory create(Provider<HomeApi> homeApiProvider) {
    return new SetPresenter_Factory(homeApiProvider);
  }

  public static SetPresenter newInstance(HomeApi homeApi) {
    return new SetPresenter(homeApi);
  }
}
