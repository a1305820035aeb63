/*
 * Creates BindPhonePresenter instances for injection. On each call, get asks the TeacherApi
 * provider for a client and hands it to newInstance, which calls the presenter's constructor. The
 * static create method builds the factory itself from that provider.
 */
package com.garlanix.tg.teacher.ui.login.mvp;

import com.garlanix.tg.teacher.api.TeacherApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindPhonePresenter_Factory implements Factory<BindPhonePresenter> {
  private final Provider<TeacherApi> loginApiProvider;

  public BindPhonePresenter_Factory(Provider<TeacherApi> loginApiProvider) {
    this.loginApiProvider = loginApiProvider;
  }

  @Override
  public BindPhonePresenter get() {
    return newInstance(loginApiProvider.get());
  }

  public static BindPhonePresenter_Factory create(Provider<TeacherApi> loginApiProvider) {
    return new BindPhonePresenter_Factory(loginApiProvider);
  }

  public static BindPhonePresenter newInstance(TeacherApi loginApi) {
    return new BindPhonePresenter(loginApi);
  }
}
