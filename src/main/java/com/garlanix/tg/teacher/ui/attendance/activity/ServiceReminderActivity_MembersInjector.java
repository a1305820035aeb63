/*
 * Supplies a ServiceReminderActivity with its presenter. Each injectMembers call takes one
 * presenter from the provider and stores it through the base MVPActivity injector.
 */
package com.garlanix.tg.teacher.ui.attendance.activity;

import com.garlanix.tg.teacher.base.activity.MVPActivity_MembersInjector;
import com.garlanix.tg.teacher.ui.attendance.presenter.ServiceReminderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceReminderActivity_MembersInjector implements MembersInjector<ServiceReminderActivity> {
  private final Provider<ServiceReminderPresenter> mPresenterProvider;

  public ServiceReminderActivity_MembersInjector(
      Provider<ServiceReminderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ServiceReminderActivity> create(
      Provider<ServiceReminderPresenter> mPresenterProvider) {
    return new ServiceReminderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ServiceReminderActivity instance) {
    // The presenter is written into the mPresenter field inherited from MVPActivity.
    MVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
