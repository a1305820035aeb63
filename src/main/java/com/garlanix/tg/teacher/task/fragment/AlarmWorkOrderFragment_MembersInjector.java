/*
 * Supplies an AlarmWorkOrderFragment with its presenter: injectMembers takes a presenter from
 * mPresenterProvider and hands it, with the fragment, to
 * BaseMVPFragment_MembersInjector.injectMPresenter.
 */
package com.garlanix.tg.teacher.task.fragment;

import com.garlanix.tg.teacher.base.fragment.BaseMVPFragment_MembersInjector;
import com.garlanix.tg.teacher.task.presenter.AlarmWorkOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmWorkOrderFragment_MembersInjector implements MembersInjector<AlarmWorkOrderFragment> {
  private final Provider<AlarmWorkOrderPresenter> mPresenterProvider;

  public AlarmWorkOrderFragment_MembersInjector(
      Provider<AlarmWorkOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AlarmWorkOrderFragment> create(
      Provider<AlarmWorkOrderPresenter> mPresenterProvider) {
    return new AlarmWorkOrderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AlarmWorkOrderFragment instance) {
    // get() is called on every injectMembers call, so whether a fragment gets a new or a shared
    // presenter depends on how the provider was built.
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
