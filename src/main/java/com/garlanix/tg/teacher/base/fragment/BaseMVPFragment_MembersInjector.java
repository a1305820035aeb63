/*
 * Sets the @Inject presenter field of a BaseMVPFragment from a Dagger Provider. The static
 * injectMPresenter here is the setter that the loading and toolbar-list injectors also call.
 */
package com.garlanix.tg.teacher.base.fragment;

import com.garlanix.tg.teacher.mvp.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMVPFragment_MembersInjector<T extends BasePresenter>
    implements MembersInjector<BaseMVPFragment<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseMVPFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter> MembersInjector<BaseMVPFragment<T>> create(
      Provider<T> mPresenterProvider) {
    return new BaseMVPFragment_MembersInjector<T>(mPresenterProvider);
  }

  /**
   * A plain field write with no null check, so a null presenter is stored unchanged.
   */
  public static <T extends BasePresenter> void injectMPresenter(BaseMVPFragment<T> instance, T mPresenter) {
    instance.mPresenter = mPresenter;
  }

  @Override
  public void injectMembers(BaseMVPFragment<T> instance) {
    // Takes one value from the provider for each injected fragment.
    injectMPresenter(instance, mPresenterProvider.get());
  }
}
