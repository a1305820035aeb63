/*
 * Gives a LeaveSchoolFragment its presenter. injectMembers asks the provider for a
 * LeaveSchoolPresenter and stores it through the base fragment's presenter injector. The provider
 * is called on each injection, so each fragment gets whatever instance the provider returns at
 * that moment.
 */
package com.garlanix.tg.teacher.leave.fragment;

import com.garlanix.tg.teacher.base.fragment.BaseMVPFragment_MembersInjector;
import com.garlanix.tg.teacher.leave.presenter.LeaveSchoolPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeaveSchoolFragment_MembersInjector implements MembersInjector<LeaveSchoolFragment> {
  private final Provider<LeaveSchoolPresenter> mPresenterProvider;

  public LeaveSchoolFragment_MembersInjector(Provider<LeaveSchoolPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LeaveSchoolFragment> create(
      Provider<LeaveSchoolPresenter> mPresenterProvider) {
    return new LeaveSchoolFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LeaveSchoolFragment instance) {
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
