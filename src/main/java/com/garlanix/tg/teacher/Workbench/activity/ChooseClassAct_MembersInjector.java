/*
 * Supplies ChooseClassAct with its presenter. injectMembers takes a value from the stored provider
 * and passes it with the activity to MVPActivity_MembersInjector.injectMPresenter.
 */
package com.garlanix.tg.teacher.Workbench.activity;

import com.garlanix.tg.teacher.Workbench.presenter.WorkbenchSearchPresenter;
import com.garlanix.tg.teacher.base.activity.MVPActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseClassAct_MembersInjector implements MembersInjector<ChooseClassAct> {
  private final Provider<WorkbenchSearchPresenter> mPresenterProvider;

  public ChooseClassAct_MembersInjector(Provider<WorkbenchSearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does the same as calling the constructor.
   */
  public static MembersInjector<ChooseClassAct> create(
      Provider<WorkbenchSearchPresenter> mPresenterProvider) {
    return new ChooseClassAct_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChooseClassAct instance) {
    MVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
