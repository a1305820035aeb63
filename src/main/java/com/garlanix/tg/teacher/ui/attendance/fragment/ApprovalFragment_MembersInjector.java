/*
 * Supplies an ApprovalFragment with its presenter during dependency injection. It takes the
 * presenter from a Provider and stores it through the base fragment's injector.
 */
package com.garlanix.tg.teacher.ui.attendance.fragment;

import com.garlanix.tg.teacher.base.fragment.BaseMVPFragment_MembersInjector;
import com.garlanix.tg.teacher.ui.attendance.presenter.ApprovalFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApprovalFragment_MembersInjector implements MembersInjector<ApprovalFragment> {
  private final Provider<ApprovalFragmentPresenter> mPresenterProvider;

  public ApprovalFragment_MembersInjector(Provider<ApprovalFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory equivalent to calling the constructor.
   */
  public static MembersInjector<ApprovalFragment> create(
      Provider<ApprovalFragmentPresenter> mPresenterProvider) {
    return new ApprovalFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ApprovalFragment instance) {
    // Calls get() once per injection, and the result lands in the mPresenter field declared on
    // BaseMVPFragment.
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
