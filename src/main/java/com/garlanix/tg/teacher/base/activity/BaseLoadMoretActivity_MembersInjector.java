/*
 * Dagger members injector for BaseLoadMoretActivity. It holds a Provider for the presenter type
 * and, on injectMembers, hands the provider's value to
 * MVPActivity_MembersInjector.injectMPresenter.
 */
package com.garlanix.tg.teacher.base.activity;

import com.garlanix.tg.teacher.mvp.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseLoadMoretActivity_MembersInjector<T extends BasePresenter> implements MembersInjector<BaseLoadMoretActivity<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseLoadMoretActivity_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter> MembersInjector<BaseLoadMoretActivity<T>> create(
      Provider<T> mPresenterProvider) {
    return new BaseLoadMoretActivity_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseLoadMoretActivity<T> instance) {
    // Calls the provider on every injection; whether that returns a shared presenter depends on
    // the provider's scope.
    MVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
