/*
 * Supplies ApprovalFragmentPresenter instances to the injector by resolving HomeApi from a
 * Provider. create wraps the provider, and newInstance and get() both call the presenter's
 * constructor.
 */
package com.garlanix.tg.teacher.ui.attendance.presenter;

import com.garlanix.tg.teacher.api.HomeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApprovalFragmentPresenter_Factory implements Factory<ApprovalFragmentPresenter> {
  private final Provider<HomeApi> workBenchSearchApiProvider;

  public ApprovalFragmentPresenter_Factory(Provider<HomeApi> workBenchSearchApiProvider) {
    this.workBenchSearchApiProvider = workBenchSearchApiProvider;
  }

  public static ApprovalFragmentPresenter_Factory create(
      Provider<HomeApi> workBenchSearchApiProvider) {
    return new ApprovalFragmentPresenter_Factory(workBenchSearchApiProvider);
  }

  /**
   * Builds a presenter directly from a given HomeApi without going through the provider.
   */
  public static ApprovalFragmentPresenter newInstance(HomeApi workBenchSearchApi) {
    return new ApprovalFragmentPresenter(workBenchSearchApi);
  }

  @Override
  public ApprovalFragmentPresenter get() {
    // Resolves HomeApi from the provider on every call and returns a new presenter each time.
    return new ApprovalFragmentPresenter(workBenchSearchApiProvider.get());
  }
}
