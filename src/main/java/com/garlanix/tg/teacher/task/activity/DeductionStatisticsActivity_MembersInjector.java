/*
 * Fills the presenter field of a DeductionStatisticsActivity through Dagger members injection: the
 * provider is stored at construction or through create, and injectMembers passes the provider's
 * presenter to the base MVP activity's injector, which sets mPresenter.
 */
package com.garlanix.tg.teacher.task.activity;

import com.garlanix.tg.teacher.base.activity.MVPActivity_MembersInjector;
import com.garlanix.tg.teacher.task.presenter.DeductionStatisticsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeductionStatisticsActivity_MembersInjector implements MembersInjector<DeductionStatisticsActivity> {
  private final Provider<DeductionStatisticsPresenter> mPresenterProvider;

  public DeductionStatisticsActivity_MembersInjector(
      Provider<DeductionStatisticsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DeductionStatisticsActivity> create(
      Provider<DeductionStatisticsPresenter> mPresenterProvider) {
    return new DeductionStatisticsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DeductionStatisticsActivity instance) {
    // The provider is queried on every call, and its scope decides whether presenters are shared.
    MVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
