/*
 * Supplies the activity's presenter: each injectMembers call asks the provider given at
 * construction for a presenter and stores it in the inherited presenter field through
 * MVPActivity_MembersInjector.
 */
package com.garlanix.tg.teacher.ui.attendance.activity;

import com.garlanix.tg.teacher.base.activity.MVPActivity_MembersInjector;
import com.garlanix.tg.teacher.ui.attendance.presenter.ClassesToBeSignedPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassesToBeSignedActivity_MembersInjector implements MembersInjector<ClassesToBeSignedActivity> {
  private final Provider<ClassesToBeSignedPresenter> mPresenterProvider;

  public ClassesToBeSignedActivity_MembersInjector(
      Provider<ClassesToBeSignedPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ClassesToBeSignedActivity> create(
      Provider<ClassesToBeSignedPresenter> mPresenterProvider) {
    return new ClassesToBeSignedActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ClassesToBeSignedActivity instance) {
    // A fresh provider call is made per injection, so sharing of instances is up to the provider
    // passed to create.
    MVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
