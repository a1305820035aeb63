/*
 * Dagger Factory that builds WorkbenchPresenter instances. On each get call it asks its Provider
 * for a HomeApi and passes it to a new presenter.
 */
package com.garlanix.tg.teacher.main.presenter;

import com.garlanix.tg.teacher.api.HomeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkbenchPresenter_Factory implements Factory<WorkbenchPresenter> {
  private final Provider<HomeApi> homeApiProvider;

  public WorkbenchPresenter_Factory(Provider<HomeApi> homeApiProvider) {
    this.homeApiProvider = homeApiProvider;
  }

  @Override
  public WorkbenchPresenter get() {
    // The Provider is consulted on every call, so each presenter gets whatever HomeApi the
    // Provider returns at that moment.
    return newInstance(homeApiProvider.get());
  }

  public static WorkbenchPresenter_Factory create(Provider<HomeApi> homeApiProvider) {
    return new WorkbenchPresenter_Factory(homeApiProvider);
  }

  /**
   * Builds a presenter directly from a HomeApi that is already available.
   */
  public static WorkbenchPresenter newInstance(HomeApi homeApi) {
    return new WorkbenchPresenter(homeApi);
  }
}
