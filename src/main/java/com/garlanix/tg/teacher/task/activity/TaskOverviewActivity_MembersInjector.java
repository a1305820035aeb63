/*
 * Injects TaskOverviewActivity's presenter for Dagger by taking one TaskOverviewPresenter from the
 * provider and handing it to the shared MVPActivity setter for mPresenter.
 */
package com.garlanix.tg.teacher.task.activity;

import com.garlanix.tg.teacher.base.activity.MVPActivity_MembersInjector;
import com.garlanix.tg.teacher.task.presenter.TaskOverviewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskOverviewActivity_MembersInjector implements MembersInjector<TaskOverviewActivity> {
  private final Provider<TaskOverviewPresenter> mPresenterProvider;

  public TaskOverviewActivity_MembersInjector(Provider<TaskOverviewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TaskOverviewActivity> create(
      Provider<TaskOverviewPresenter> mPresenterProvider) {
    return new TaskOverviewActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TaskOverviewActivity instance) {
    // get() runs on every injection, so whether two activities share a presenter depends only on
    // the provider's scope.
    MVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
