/*
 * Builds AttendRecordDetailPresenter instances for dependency injection from a provider of
 * LeaveApi.
 */
package com.garlanix.tg.teacher.leave.presenter;

import com.garlanix.tg.teacher.api.LeaveApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttendRecordDetailPresenter_Factory implements Factory<AttendRecordDetailPresenter> {
  private final Provider<LeaveApi> leaveApiProvider;

  public AttendRecordDetailPresenter_Factory(Provider<LeaveApi> leaveApiProvider) {
    this.leaveApiProvider = leaveApiProvider;
  }

  /**
   * Asks the provider for a LeaveApi on every call, so each get returns a new presenter.
   */
  @Override
  public AttendRecordDetailPresenter get() {
    return new AttendRecordDetailPresenter(leaveApiProvider.get());
  }

  public static AttendRecordDetailPresenter_Factory create(Provider<LeaveApi> leaveApiProvider) {
    return new AttendRecordDetailPresenter_Factory(leaveApiProvider);
  }

  /**
   * Skips the provider and constructs the presenter directly from an existing LeaveApi.
   */
  public static AttendRecordDetailPresenter newInstance(LeaveApi leaveApi) {
    return new AttendRecordDetailPresenter(leaveApi);
  }
}
