/*
 * Supplies ApprovalPresenter instances from a Provider of HomeApi. Every path ends in the
 * presenter's constructor.
 */
package com.garlanix.tg.teacher.ui.attendance.presenter;

import com.garlanix.tg.teacher.api.HomeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApprovalPresenter_Factory implements Factory<ApprovalPresenter> {
  private final Provider<HomeApi> workBenchSearchApiProvider;

  public ApprovalPresenter_Factory(Provider<HomeApi> workBenchSearchApiProvider) {
    this.workBenchSearchApiProvider = workBenchSearchApiProvider;
  }

  /**
   * Wraps the provider in a new factory instance.
   */
  public static ApprovalPresenter_Factory create(Provider<HomeApi> workBenchSearchApiProvider) {
    return new ApprovalPresenter_Factory(workBenchSearchApiProvider);
  }

  public static ApprovalPresenter newInstance(HomeApi workBenchSearchApi) {
    return new ApprovalPresenter(workBenchSearchApi);
  }

  @Override
  public ApprovalPresenter get() {
    // Asks the provider each time, so each call yields a separate presenter.
    return new ApprovalPresenter(workBenchSearchApiProvider.get());
  }
}
