/*
 * Supplies a QuickCommentFragment with its presenter. The provider is held, and each injectMembers
 * call takes one presenter from it and assigns it through the base fragment's injector. create
 * builds the same object as the constructor.
 */
package com.garlanix.tg.teacher.dynamic.fragment;

import com.garlanix.tg.teacher.base.fragment.BaseMVPFragment_MembersInjector;
import com.garlanix.tg.teacher.dynamic.presenter.QuickCommentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuickCommentFragment_MembersInjector implements MembersInjector<QuickCommentFragment> {
  private final Provider<QuickCommentPresenter> mPresenterProvider;

  public QuickCommentFragment_MembersInjector(Provider<QuickCommentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QuickCommentFragment> create(
      Provider<QuickCommentPresenter> mPresenterProvider) {
    return new QuickCommentFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(QuickCommentFragment instance) {
    // A fresh get call on every injection, so each fragment receives whatever instance the
    // provider returns at that moment.
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
