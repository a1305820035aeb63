/*
 * Supplies a CustomFragment with its TemplatePresenter, taking one from the provider and handing
 * the field assignment to the base MVP fragment's injector.
 */
package com.garlanix.tg.teacher.dynamic.fragment;

import com.garlanix.tg.teacher.base.fragment.BaseMVPFragment_MembersInjector;
import com.garlanix.tg.teacher.dynamic.presenter.TemplatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomFragment_MembersInjector implements MembersInjector<CustomFragment> {
  private final Provider<TemplatePresenter> mPresenterProvider;

  public CustomFragment_MembersInjector(Provider<TemplatePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CustomFragment> create(
      Provider<TemplatePresenter> mPresenterProvider) {
    return new CustomFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CustomFragment instance) {
    // get() is called on each injection, so whether fragments share a presenter depends on the
    // provider's scoping.
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
