/*
 * Injects a ProcessingWorkOrderPresenter into a ProcessingWorkOrderActivity: the provider is
 * stored at construction or through create, and injectMembers fetches a presenter and hands it to
 * the base MVP activity's injector, which sets mPresenter.
 */
package com.garlanix.tg.teacher.task.activity;

import com.garlanix.tg.teacher.base.activity.MVPActivity_MembersInjector;
import com.garlanix.tg.teacher.task.presenter.ProcessingWorkOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProcessingWorkOrderActivity_MembersInjector implements MembersInjector<ProcessingWorkOrderActivity> {
  private final Provider<ProcessingWorkOrderPresenter> mPresenterProvider;

  public ProcessingWorkOrderActivity_MembersInjector(
      Provider<ProcessingWorkOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProcessingWorkOrderActivity> create(
      Provider<ProcessingWorkOrderPresenter> mPresenterProvider) {
    return new ProcessingWorkOrderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProcessingWorkOrderActivity instance) {
    // The provider is queried on every call, and its scope decides whether instances are shared.
    MVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
