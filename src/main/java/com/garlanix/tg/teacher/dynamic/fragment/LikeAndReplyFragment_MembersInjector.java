/*
 * Supplies a LikeAndReplyFragment with its LikeAndReplyPresenter, taking one from the provider and
 * handing the field assignment to the base MVP fragment's injector.
 */
package com.garlanix.tg.teacher.dynamic.fragment;

import com.garlanix.tg.teacher.base.fragment.BaseMVPFragment_MembersInjector;
import com.garlanix.tg.teacher.dynamic.presenter.LikeAndReplyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LikeAndReplyFragment_MembersInjector implements MembersInjector<LikeAndReplyFragment> {
  private final Provider<LikeAndReplyPresenter> mPresenterProvider;

  public LikeAndReplyFragment_MembersInjector(Provider<LikeAndReplyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LikeAndReplyFragment> create(
      Provider<LikeAndReplyPresenter> mPresenterProvider) {
    return new LikeAndReplyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LikeAndReplyFragment instance) {
    // A new get() per injection means presenter sharing between fragments is decided by the
    // provider's scope, not by this class.
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
