/*
 * Gives ChooseStudentActivity its presenter: injectMembers takes one value from the provider per
 * call and passes it to MVPActivity_MembersInjector.injectMPresenter, which stores it on the
 * activity. create is a static shortcut for the constructor.
 */
package com.garlanix.tg.teacher.dynamic.activity;

import com.garlanix.tg.teacher.base.activity.MVPActivity_MembersInjector;
import com.garlanix.tg.teacher.dynamic.presenter.ChooseStPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseStudentActivity_MembersInjector
    implements MembersInjector<ChooseStudentActivity> {
  /**
   * Queried on every injectMembers call, not at construction.
   */
  private final Provider<ChooseStPresenter> mPresenterProvider;

  public ChooseStudentActivity_MembersInjector(Provider<ChooseStPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChooseStudentActivity> create(
      Provider<ChooseStPresenter> mPresenterProvider) {
    return new ChooseStudentActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChooseStudentActivity instance) {
    MVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
