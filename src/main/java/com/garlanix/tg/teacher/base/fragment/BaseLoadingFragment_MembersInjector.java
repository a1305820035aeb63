/*
 * Sets a BaseLoadingFragment's presenter field from a Dagger Provider. The field is declared on
 * BaseMVPFragment, so the write goes through BaseMVPFragment_MembersInjector's static setter.
 */
package com.garlanix.tg.teacher.base.fragment;

import com.garlanix.tg.teacher.mvp.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseLoadingFragment_MembersInjector<T extends BasePresenter>
    implements MembersInjector<BaseLoadingFragment<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseLoadingFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter> MembersInjector<BaseLoadingFragment<T>> create(
      Provider<T> mPresenterProvider) {
    return new BaseLoadingFragment_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseLoadingFragment<T> instance) {
    // The provider is asked for a presenter on every call, so whether fragments share one instance
    // depends on how that provider is scoped.
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
