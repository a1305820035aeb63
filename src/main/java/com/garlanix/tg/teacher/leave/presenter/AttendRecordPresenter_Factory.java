/*
 * Supplies AttendRecordPresenter instances for dependency injection, each built around a LeaveApi
 * taken from the held provider.
 */
package com.garlanix.tg.teacher.leave.presenter;

import com.garlanix.tg.teacher.api.LeaveApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttendRecordPresenter_Factory implements Factory<AttendRecordPresenter> {
  private final Provider<LeaveApi> leaveApiProvider;

  public AttendRecordPresenter_Factory(Provider<LeaveApi> leaveApiProvider) {
    this.leaveApiProvider = leaveApiProvider;
  }

  @Override
  public AttendRecordPresenter get() {
    // Makes a new presenter on every call; the provider decides whether the LeaveApi instance is
    // shared.
    return new AttendRecordPresenter(leaveApiProvider.get());
  }

  public static AttendRecordPresenter_Factory create(Provider<LeaveApi> leaveApiProvider) {
    return new AttendRecordPresenter_Factory(leaveApiProvider);
  }

  /**
   * Direct construction path that takes a ready LeaveApi instead of a provider.
   */
  public static AttendRecordPresenter newInstance(LeaveApi leaveApi) {
    return new AttendRecordPresenter(leaveApi);
  }
}
