/*
 * Dagger member injector for InviteStudentNewFragment. injectMembers obtains a presenter from the
 * provider and hands it to BaseMVPFragment_MembersInjector, which sets the fragment's mPresenter.
 * The provider is called on each injection, so sharing of presenters follows the binding's scope.
 */
package com.garlanix.tg.teacher.ui.live.fragment;

import com.garlanix.tg.teacher.base.fragment.BaseMVPFragment_MembersInjector;
import com.garlanix.tg.teacher.ui.live.presenter.InviteStudentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteStudentNewFragment_MembersInjector
    implements MembersInjector<InviteStudentNewFragment> {
  private final Provider<InviteStudentPresenter> mPresenterProvider;

  public InviteStudentNewFragment_MembersInjector(
      Provider<InviteStudentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InviteStudentNewFragment> create(
      Provider<InviteStudentPresenter> mPresenterProvider) {
    return new InviteStudentNewFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InviteStudentNewFragment instance) {
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
