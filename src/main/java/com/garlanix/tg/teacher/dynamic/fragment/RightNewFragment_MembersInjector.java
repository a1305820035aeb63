/*
 * Supplies a RightNewFragment with its RightPresenter. The provider is kept, and each
 * injectMembers call takes one presenter from it and assigns it through the base fragment's
 * injector. create is a static factory equivalent to the constructor.
 */
package com.garlanix.tg.teacher.dynamic.fragment;

import com.garlanix.tg.teacher.base.fragment.BaseMVPFragment_MembersInjector;
import com.garlanix.tg.teacher.dynamic.presenter.RightPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RightNewFragment_MembersInjector implements MembersInjector<RightNewFragment> {
  private final Provider<RightPresenter> mPresenterProvider;

  public RightNewFragment_MembersInjector(Provider<RightPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RightNewFragment> create(
      Provider<RightPresenter> mPresenterProvider) {
    return new RightNewFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RightNewFragment instance) {
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
