/*
 * Dagger Factory for ScanResultPresenter. get() asks the provider for a LeaveApi on each call and
 * passes it to newInstance, so every get() builds a new presenter. The static create and
 * newInstance offer the same steps without an instance.
 */
package com.garlanix.tg.teacher.leave.presenter;

import com.garlanix.tg.teacher.api.LeaveApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanResultPresenter_Factory implements Factory<ScanResultPresenter> {
  /**
   * Queried on each get(); whether it returns the same LeaveApi is up to the provider.
   */
  private final Provider<LeaveApi> leaveApiProvider;

  public ScanResultPresenter_Factory(Provider<LeaveApi> leaveApiProvider) {
    this.leaveApiProvider = leaveApiProvider;
  }

  @Override
  public ScanResultPresenter get() {
    return newInstance(leaveApiProvider.get());
  }

  public static ScanResultPresenter_Factory create(Provider<LeaveApi> leaveApiProvider) {
    return new ScanResultPresenter_Factory(leaveApiProvider);
  }

  public static ScanResultPresenter newInstance(LeaveApi leaveApi) {
    return new ScanResultPresenter(leaveApi);
  }
}
