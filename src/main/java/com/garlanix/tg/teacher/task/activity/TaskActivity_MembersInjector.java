/*
 * Dagger members injector for TaskActivity. It holds a provider of TaskActivityPresenter and, on
 * each injectMembers call, gets a presenter from it and passes it to the base activity's injector
 * to set mPresenter.
 */
package com.garlanix.tg.teacher.task.activity;

import com.garlanix.tg.teacher.base.activity.MVPActivity_MembersInjector;
import com.garlanix.tg.teacher.task.presenter.TaskActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskActivity_MembersInjector implements MembersInjector<TaskActivity> {
  private final Provider<TaskActivityPresenter> mPresenterProvider;

  public TaskActivity_MembersInjector(Provider<TaskActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TaskActivity> create(
      Provider<TaskActivityPresenter> mPresenterProvider) {
    return new TaskActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TaskActivity instance) {
    MVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
