/*
 * Fills in the presenter of a BindPhoneAct after it has been constructed. Each injectMembers call
 * asks the provider for a BindPhonePresenter and passes it, with the activity, to
 * MVPActivity_MembersInjector.injectMPresenter.
 */
package com.garlanix.tg.teacher.ui.login;

import com.garlanix.tg.teacher.base.activity.MVPActivity_MembersInjector;
import com.garlanix.tg.teacher.ui.login.mvp.BindPhonePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindPhoneAct_MembersInjector implements MembersInjector<BindPhoneAct> {
  /**
   * The provider is queried on each injectMembers call, not when the injector is built.
   */
  private final Provider<BindPhonePresenter> mPresenterProvider;

  public BindPhoneAct_MembersInjector(Provider<BindPhonePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindPhoneAct> create(
      Provider<BindPhonePresenter> mPresenterProvider) {
    return new BindPhoneAct_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindPhoneAct instance) {
    MVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
