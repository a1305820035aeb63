/*
 * Dagger members injector for the remark screen. Its provider is held from construction, and each
 * injectMembers call asks it for a presenter. That presenter is passed to the shared MVP base
 * injector, which sets the activity's presenter field.
 */
package com.garlanix.tg.teacher.contact.activity;

import com.garlanix.tg.teacher.base.activity.MVPActivity_MembersInjector;
import com.garlanix.tg.teacher.contact.presenter.ChangeRemarkPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeRemarkActivity_MembersInjector implements MembersInjector<ChangeRemarkActivity> {
  private final Provider<ChangeRemarkPresenter> mPresenterProvider;

  public ChangeRemarkActivity_MembersInjector(Provider<ChangeRemarkPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChangeRemarkActivity> create(Provider<ChangeRemarkPresenter> mPresenterProvider) {
    return new ChangeRemarkActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChangeRemarkActivity instance) {
    // Delegates to the base-class injector, because the presenter field belongs to MVPActivity and
    // not to this class.
    MVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
