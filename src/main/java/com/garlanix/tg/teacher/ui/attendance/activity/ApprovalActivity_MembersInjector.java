/*
 * Supplies ApprovalActivity's presenter. injectMembers takes a value from the provider and hands
 * it to the MVPActivity injector, which sets the activity's mPresenter. create is a static factory
 * equal to calling the constructor.
 */
package com.garlanix.tg.teacher.ui.attendance.activity;

import com.garlanix.tg.teacher.base.activity.MVPActivity_MembersInjector;
import com.garlanix.tg.teacher.ui.attendance.presenter.ApprovalPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApprovalActivity_MembersInjector implements MembersInjector<ApprovalActivity> {
  private final Provider<ApprovalPresenter> mPresenterProvider;

  public ApprovalActivity_MembersInjector(Provider<ApprovalPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ApprovalActivity> create(
      Provider<ApprovalPresenter> mPresenterProvider) {
    return new ApprovalActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ApprovalActivity instance) {
    // get() is called on every injection, so whether the presenter is shared depends on the
    // provider passed in.
    MVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
