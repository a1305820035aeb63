/*
 * Dagger Factory that builds a LeaveSchoolPresenter from a Provider of LeaveApi. get() asks the
 * provider for a LeaveApi on each call and passes it to newInstance, so every get() returns a new
 * presenter. The static create and newInstance expose the same two steps without an instance.
 */
package com.garlanix.tg.teacher.leave.presenter;

import com.garlanix.tg.teacher.api.LeaveApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaveSchoolPresenter_Factory implements Factory<LeaveSchoolPresenter> {
  /**
   * Queried once per get(); whether it hands back the same LeaveApi each time is up to the
   * provider.
   */
  private final Provider<LeaveApi> leaveApiProvider;

  public LeaveSchoolPresenter_Factory(Provider<LeaveApi> leaveApiProvider) {
    this.leaveApiProvider = leaveApiProvider;
  }

  @Override
  public LeaveSchoolPresenter get() {
    return newInstance(leaveApiProvider.get());
  }

  public static LeaveSchoolPresenter_Factory create(Provider<LeaveApi> leaveApiProvider) {
    return new LeaveSchoolPresenter_Factory(leaveApiProvider);
  }

  public static LeaveSchoolPresenter newInstance(LeaveApi leaveApi) {
    return new LeaveSchoolPresenter(leaveApi);
  }
}
