/*
 * Supplies StudentLisNewtActivity's presenter through the shared MVPActivity injection step.
 * create wraps a Provider, and each injectMembers call takes a value from it and passes it to
 * MVPActivity_MembersInjector.injectMPresenter, which sets the activity's mPresenter.
 */
package com.garlanix.tg.teacher.dynamic.activity;

import com.garlanix.tg.teacher.base.activity.MVPActivity_MembersInjector;
import com.garlanix.tg.teacher.dynamic.presenter.ChooseStudentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentLisNewtActivity_MembersInjector implements MembersInjector<StudentLisNewtActivity> {
  private final Provider<ChooseStudentPresenter> mPresenterProvider;

  public StudentLisNewtActivity_MembersInjector(
      Provider<ChooseStudentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudentLisNewtActivity> create(
      Provider<ChooseStudentPresenter> mPresenterProvider) {
    return new StudentLisNewtActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudentLisNewtActivity instance) {
    MVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
