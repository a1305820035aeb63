/*
 * Gives an AlarmWorkOrderActivity its presenter. The injector keeps the Provider it was built
 * with. Each injectMembers call asks that Provider for a presenter and passes it to
 * MVPActivity_MembersInjector.injectMPresenter, which stores it on the instance.
 */
package com.garlanix.tg.teacher.task.activity;

import com.garlanix.tg.teacher.base.activity.MVPActivity_MembersInjector;
import com.garlanix.tg.teacher.task.presenter.AlarmWorkOrderActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmWorkOrderActivity_MembersInjector implements MembersInjector<AlarmWorkOrderActivity> {
  private final Provider<AlarmWorkOrderActivityPresenter> mPresenterProvider;

  public AlarmWorkOrderActivity_MembersInjector(
      Provider<AlarmWorkOrderActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AlarmWorkOrderActivity> create(
      Provider<AlarmWorkOrderActivityPresenter> mPresenterProvider) {
    return new AlarmWorkOrderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AlarmWorkOrderActivity instance) {
    // Each injection makes one get call. Whether two activities share a presenter therefore
    // depends on the Provider passed to create, not on this class.
    MVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
