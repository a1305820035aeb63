/*
 * Dagger member injector for InviteStudentFragment. injectMembers asks the provider for a
 * presenter and passes it to BaseMVPFragment_MembersInjector, which stores it as the fragment's
 * mPresenter. The provider is asked once per injection, so whether instances are shared depends on
 * how that binding is scoped.
 */
package com.garlanix.tg.teacher.ui.live.fragment;

import com.garlanix.tg.teacher.base.fragment.BaseMVPFragment_MembersInjector;
import com.garlanix.tg.teacher.ui.live.presenter.InviteStudentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteStudentFragment_MembersInjector implements MembersInjector<InviteStudentFragment> {
  private final Provider<InviteStudentPresenter> mPresenterProvider;

  public InviteStudentFragment_MembersInjector(
      Provider<InviteStudentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InviteStudentFragment> create(
      Provider<InviteStudentPresenter> mPresenterProvider) {
    return new InviteStudentFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InviteStudentFragment instance) {
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
