/*
 * Supplies PhoneLeaveActivity with its presenter: create or the constructor keeps a Provider of
 * PhoneLeavePresenter, and injectMembers passes one presenter from it, with the activity, to
 * MVPActivity_MembersInjector.injectMPresenter.
 */
package com.garlanix.tg.teacher.leave.activity;

import com.garlanix.tg.teacher.base.activity.MVPActivity_MembersInjector;
import com.garlanix.tg.teacher.leave.presenter.PhoneLeavePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneLeaveActivity_MembersInjector implements MembersInjector<PhoneLeaveActivity> {
  private final Provider<PhoneLeavePresenter> mPresenterProvider;

  public PhoneLeaveActivity_MembersInjector(Provider<PhoneLeavePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PhoneLeaveActivity> create(
      Provider<PhoneLeavePresenter> mPresenterProvider) {
    return new PhoneLeaveActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PhoneLeaveActivity instance) {
    // The provider is asked on every call, so whether two activities share one presenter depends
    // on how that provider is bound.
    MVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
