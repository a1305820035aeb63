/*
 * Supplies SystemFragment with its presenter: the provider given at construction is asked for a
 * TemplatePresenter on each injectMembers call, and the value is stored through the base
 * fragment's injector.
 */
package com.garlanix.tg.teacher.dynamic.fragment;

import com.garlanix.tg.teacher.base.fragment.BaseMVPFragment_MembersInjector;
import com.garlanix.tg.teacher.dynamic.presenter.TemplatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemFragment_MembersInjector implements MembersInjector<SystemFragment> {
  private final Provider<TemplatePresenter> mPresenterProvider;

  public SystemFragment_MembersInjector(Provider<TemplatePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SystemFragment> create(
      Provider<TemplatePresenter> mPresenterProvider) {
    return new SystemFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SystemFragment instance) {
    // A new provider lookup on every call, so whether fragments share one presenter depends on how
    // the provider is scoped.
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
