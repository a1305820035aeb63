/*
 * Dagger factory for WorkbenchSearchPresenter that keeps a HomeApi Provider and, on each get(),
 * takes a HomeApi from it and builds a new presenter.
 */
package com.garlanix.tg.teacher.Workbench.presenter;

import com.garlanix.tg.teacher.api.HomeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkbenchSearchPresenter_Factory implements Factory<WorkbenchSearchPresenter> {
  private final Provider<HomeApi> workBenchSearchApiProvider;

  public WorkbenchSearchPresenter_Factory(Provider<HomeApi> workBenchSearchApiProvider) {
    this.workBenchSearchApiProvider = workBenchSearchApiProvider;
  }

  @Override
  public WorkbenchSearchPresenter get() {
    return newInstance(workBenchSearchApiProvider.get());
  }

  /**
   * create wraps a provider in a factory; newInstance builds from a HomeApi already at hand, so
   * both routes end in the same constructor.
   */
  public static WorkbenchSearchPresenter_Factory create(
      Provider<HomeApi> workBenchSearchApiProvider) {
    return new WorkbenchSearchPresenter_Factory(workBenchSearchApiProvider);
  }

  public static WorkbenchSearchPresenter newInstance(HomeApi workBenchSearchApi) {
    return new WorkbenchSearchPresenter(workBenchSearchApi);
  }
}
