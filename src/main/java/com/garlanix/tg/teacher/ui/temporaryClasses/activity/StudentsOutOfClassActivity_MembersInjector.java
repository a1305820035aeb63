/*
 * Injects the activity's presenter: injectMembers takes a presenter from the provider and passes
 * it, with the activity, to MVPActivity_MembersInjector.injectMPresenter.
 */
package com.garlanix.tg.teacher.ui.temporaryClasses.activity;

import com.garlanix.tg.teacher.base.activity.MVPActivity_MembersInjector;
import com.garlanix.tg.teacher.ui.temporaryClasses.presenter.StudentsOutOfClassPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentsOutOfClassActivity_MembersInjector
        implements MembersInjector<StudentsOutOfClassActivity> {
  private final Provider<StudentsOutOfClassPresenter> mPresenterProvider;

  public StudentsOutOfClassActivity_MembersInjector(
      Provider<StudentsOutOfClassPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor, returning the injector under its
   * MembersInjector type.
   */
  public static MembersInjector<StudentsOutOfClassActivity> create(
      Provider<StudentsOutOfClassPresenter> mPresenterProvider) {
    return new StudentsOutOfClassActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudentsOutOfClassActivity instance) {
    // get is called on every injection, so whether the same presenter is reused depends on the
    // provider.
    MVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
