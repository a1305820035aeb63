/*
 * Dagger members injector for SetActivity. It holds a provider for SetPresenter, and injectMembers
 * rejects a null activity with a NullPointerException. It then takes one presenter from the
 * provider and stores it through MVPActivity_MembersInjector.injectMPresenter. create is a static
 * factory equal to the constructor.
 */
package com.garlanix.tg.teacher.mine.activity;

import com.garlanix.tg.teacher.base.activity.MVPActivity_MembersInjector;
import com.garlanix.tg.teacher.mine.presenter.SetPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class SetActivity_MembersInjector implements MembersInjector<SetActivity> {
  private final Provider<SetPresenter> mPresenterProvider;

  public SetActivity_MembersInjector(Provider<SetPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SetActivity> create(Provider<SetPresenter> mPresenterProvider) {
    return new SetActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SetActivity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    MVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
