/*
 * Supplies the ChooseStudentPresenter for StudentListAllStudentActivity through the shared
 * MVPActivity injection step. create wraps a Provider, and each injectMembers call takes a value
 * from it and passes it to MVPActivity_MembersInjector.injectMPresenter, which sets the instance's
 * mPresenter.
 */
package com.garlanix.tg.teacher.dynamic.activity;

import com.garlanix.tg.teacher.base.activity.MVPActivity_MembersInjector;
import com.garlanix.tg.teacher.dynamic.presenter.ChooseStudentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentListAllStudentActivity_MembersInjector implements MembersInjector<StudentListAllStudentActivity> {
  private final Provider<ChooseStudentPresenter> mPresenterProvider;

  public StudentListAllStudentActivity_MembersInjector(
      Provider<ChooseStudentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudentListAllStudentActivity> create(
      Provider<ChooseStudentPresenter> mPresenterProvider) {
    return new StudentListAllStudentActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudentListAllStudentActivity instance) {
    MVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
