/*
 * Supplies VisibleStudentsFragment with its presenter: each injectMembers call takes a
 * VisibleStudentsPresenter from the provider given at construction and stores it through the base
 * fragment's shared injector.
 */
package com.garlanix.tg.teacher.dynamic.fragment;

import com.garlanix.tg.teacher.base.fragment.BaseMVPFragment_MembersInjector;
import com.garlanix.tg.teacher.dynamic.presenter.VisibleStudentsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VisibleStudentsFragment_MembersInjector implements MembersInjector<VisibleStudentsFragment> {
  private final Provider<VisibleStudentsPresenter> mPresenterProvider;

  public VisibleStudentsFragment_MembersInjector(Provider<VisibleStudentsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VisibleStudentsFragment> create(
      Provider<VisibleStudentsPresenter> mPresenterProvider) {
    return new VisibleStudentsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VisibleStudentsFragment instance) {
    // The provider is queried on every call, so whether fragments get the same presenter depends
    // on the provider's scope.
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
