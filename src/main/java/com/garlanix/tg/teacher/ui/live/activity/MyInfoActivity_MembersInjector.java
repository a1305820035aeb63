/*
 * Performs member injection for MyInfoActivity: each injectMembers call takes a presenter from the
 * stored provider and hands it to MVPActivity's injector, so every injected activity gets the
 * provider's current instance.
 */
package com.garlanix.tg.teacher.ui.live.activity;

import com.garlanix.tg.teacher.base.activity.MVPActivity_MembersInjector;
import com.garlanix.tg.teacher.ui.live.presenter.MyInfoPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class MyInfoActivity_MembersInjector implements MembersInjector<MyInfoActivity> {
  private final Provider<MyInfoPresenter> mPresenterProvider;

  public MyInfoActivity_MembersInjector(Provider<MyInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyInfoActivity> create(
      Provider<MyInfoPresenter> mPresenterProvider) {
    return new MyInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyInfoActivity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // The null check runs before the provider is consulted, so a null activity never triggers
    // presenter creation.
    MVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
