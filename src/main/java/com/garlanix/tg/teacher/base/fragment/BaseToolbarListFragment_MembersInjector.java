/*
 * Injects only the presenter into a BaseToolbarListFragment, delegating to
 * BaseMVPFragment_MembersInjector.injectMPresenter because the field belongs to BaseMVPFragment.
 */
package com.garlanix.tg.teacher.base.fragment;

import com.garlanix.tg.teacher.mvp.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseToolbarListFragment_MembersInjector<T extends BasePresenter>
    implements MembersInjector<BaseToolbarListFragment<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseToolbarListFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter> MembersInjector<BaseToolbarListFragment<T>> create(
      Provider<T> mPresenterProvider) {
    return new BaseToolbarListFragment_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseToolbarListFragment<T> instance) {
    // Calls get() once per injection; whether the same presenter is reused depends on the
    // provider's scoping.
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
