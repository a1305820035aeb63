/*
 * Sets the mPresenter field of an MVPFragment from a Dagger Provider, either through injectMembers
 * or through the static injectMPresenter for a caller that already holds a presenter.
 */
package com.garlanix.tg.teacher.base.fragment;

import com.garlanix.tg.teacher.mvp.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MVPFragment_MembersInjector<T extends BasePresenter>
    implements MembersInjector<MVPFragment<T>> {
  private final Provider<T> mPresenterProvider;

  public MVPFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter> MembersInjector<MVPFragment<T>> create(
      Provider<T> mPresenterProvider) {
    return new MVPFragment_MembersInjector<T>(mPresenterProvider);
  }

  public static <T extends BasePresenter> void injectMPresenter(MVPFragment<T> instance, T mPresenter) {
    // Writes straight to the field, so mPresenter must be visible from this package; a null value
    // is stored as is.
    instance.mPresenter = mPresenter;
  }

  @Override
  public void injectMembers(MVPFragment<T> instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }
}
