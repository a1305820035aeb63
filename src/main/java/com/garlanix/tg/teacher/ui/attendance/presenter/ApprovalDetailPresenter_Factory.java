/*
 * Supplies ApprovalDetailPresenter instances to the injector from a Provider of HomeApi. The
 * static helpers and get() all end in the presenter's constructor.
 */
package com.garlanix.tg.teacher.ui.attendance.presenter;

import com.garlanix.tg.teacher.api.HomeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApprovalDetailPresenter_Factory implements Factory<ApprovalDetailPresenter> {
  private final Provider<HomeApi> workBenchSearchApiProvider;

  public ApprovalDetailPresenter_Factory(Provider<HomeApi> workBenchSearchApiProvider) {
    this.workBenchSearchApiProvider = workBenchSearchApiProvider;
  }

  public static ApprovalDetailPresenter_Factory create(
      Provider<HomeApi> workBenchSearchApiProvider) {
    return new ApprovalDetailPresenter_Factory(workBenchSearchApiProvider);
  }

  /**
   * Builds a presenter from an already resolved HomeApi and bypasses the provider.
   */
  public static ApprovalDetailPresenter newInstance(HomeApi workBenchSearchApi) {
    return new ApprovalDetailPresenter(workBenchSearchApi);
  }

  @Override
  public ApprovalDetailPresenter get() {
    // Asks the provider again on each call and returns a fresh presenter, so this factory caches
    // nothing.
    return new ApprovalDetailPresenter(workBenchSearchApiProvider.get());
  }
}
