/*
 * Gives an AttendRecordFragment its presenter. injectMembers asks the provider for an
 * AttendRecordPresenter and stores it through the base fragment's presenter injector. The provider
 * is called on each injection, so each fragment gets whatever instance the provider returns at
 * that moment.
 */
package com.garlanix.tg.teacher.leave.fragment;

import com.garlanix.tg.teacher.base.fragment.BaseMVPFragment_MembersInjector;
import com.garlanix.tg.teacher.leave.presenter.AttendRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttendRecordFragment_MembersInjector implements MembersInjector<AttendRecordFragment> {
  private final Provider<AttendRecordPresenter> mPresenterProvider;

  public AttendRecordFragment_MembersInjector(Provider<AttendRecordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AttendRecordFragment> create(
      Provider<AttendRecordPresenter> mPresenterProvider) {
    return new AttendRecordFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AttendRecordFragment instance) {
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
