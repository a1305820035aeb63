/*
 * Dagger Factory that builds HomePresenter instances. Each get call pulls a HomeApi from the
 * Provider and constructs a new presenter.
 */
package com.garlanix.tg.teacher.main.presenter;

import com.garlanix.tg.teacher.api.HomeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<HomeApi> homeApiProvider;

  public HomePresenter_Factory(Provider<HomeApi> homeApiProvider) {
    this.homeApiProvider = homeApiProvider;
  }

  @Override
  public HomePresenter get() {
    // The Provider is resolved here on each call, not in the constructor.
    return newInstance(homeApiProvider.get());
  }

  public static HomePresenter_Factory create(Provider<HomeApi> homeApiProvider) {
    return new HomePresenter_Factory(homeApiProvider);
  }

  /**
   * Builds a presenter directly when a HomeApi is already at hand, with no Provider involved.
   */
  public static HomePresenter newInstance(HomeApi homeApi) {
    return new HomePresenter(homeApi);
  }
}
