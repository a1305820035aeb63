/*
 * Gives a TaskOverviewFragment its presenter: each injectMembers call takes one
 * TaskOverviewPresenter from the stored provider and passes it, with the fragment, to
 * BaseMVPFragment_MembersInjector.injectMPresenter.
 */
package com.garlanix.tg.teacher.task.fragment;

import com.garlanix.tg.teacher.base.fragment.BaseMVPFragment_MembersInjector;
import com.garlanix.tg.teacher.task.presenter.TaskOverviewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskOverviewFragment_MembersInjector implements MembersInjector<TaskOverviewFragment>
{
  private final Provider<TaskOverviewPresenter> mPresenterProvider;

  public TaskOverviewFragment_MembersInjector(
      Provider<TaskOverviewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TaskOverviewFragment> create(
      Provider<TaskOverviewPresenter> mPresenterProvider) {
    return new TaskOverviewFragment_MembersInjector(mPresenterProvider);
  }

  @Override 
  public void injectMembers(TaskOverviewFragment instance) {
    // No presenter is fetched before this runs, and TaskOverviewFragment skips its summary
    // requests while mPresenter is null.
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
