/*
 * Creates LeaveScanPresenter instances for dependency injection from a LeaveApi provider.
 */
package com.garlanix.tg.teacher.leave.presenter;

import com.garlanix.tg.teacher.api.LeaveApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaveScanPresenter_Factory implements Factory<LeaveScanPresenter> {
  private final Provider<LeaveApi> leaveApiProvider;

  public LeaveScanPresenter_Factory(Provider<LeaveApi> leaveApiProvider) {
    this.leaveApiProvider = leaveApiProvider;
  }

  @Override
  public LeaveScanPresenter get() {
    // Fetches a LeaveApi from the provider on each call and returns a fresh presenter.
    return new LeaveScanPresenter(leaveApiProvider.get());
  }

  public static LeaveScanPresenter_Factory create(Provider<LeaveApi> leaveApiProvider) {
    return new LeaveScanPresenter_Factory(leaveApiProvider);
  }

  /**
   * Constructs a presenter directly from a given LeaveApi, without going through a provider.
   */
  public static LeaveScanPresenter newInstance(LeaveApi leaveApi) {
    return new LeaveScanPresenter(leaveApi);
  }
}
