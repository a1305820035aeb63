/*
 * Sets the presenter of an AlarmWorkOrderDetailActivity: it keeps a Provider, and injectMembers
 * takes an instance from it and hands it to the MVPActivity injector for the mPresenter field.
 */
package com.garlanix.tg.teacher.task.activity;

import com.garlanix.tg.teacher.base.activity.MVPActivity_MembersInjector;
import com.garlanix.tg.teacher.task.presenter.AlarmWorkOrderDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmWorkOrderDetailActivity_MembersInjector implements MembersInjector<AlarmWorkOrderDetailActivity> {
  private final Provider<AlarmWorkOrderDetailPresenter> mPresenterProvider;

  public AlarmWorkOrderDetailActivity_MembersInjector(
      Provider<AlarmWorkOrderDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory, same as calling the constructor.
   */
  public static MembersInjector<AlarmWorkOrderDetailActivity> create(
      Provider<AlarmWorkOrderDetailPresenter> mPresenterProvider) {
    return new AlarmWorkOrderDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AlarmWorkOrderDetailActivity instance) {
    // Asks the provider on each injection, so whether instances are shared depends on its binding.
    MVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
