/*
 * Supplies ChooseStudentPresenter to Dagger. The api is drawn from the Provider on each get(), so
 * each call returns a separate presenter. newInstance builds one from a DynamicApi already in
 * hand.
 */
package com.garlanix.tg.teacher.dynamic.presenter;

import com.garlanix.tg.teacher.api.DynamicApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseStudentPresenter_Factory implements Factory<ChooseStudentPresenter> {
  private final Provider<DynamicApi> apiProvider;

  public ChooseStudentPresenter_Factory(Provider<DynamicApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ChooseStudentPresenter get() {
    return new ChooseStudentPresenter(apiProvider.get());
  }

  public static ChooseStudentPresenter_Factory create(Provider<DynamicApi> apiProvider) {
    return new ChooseStudentPresenter_Factory(apiProvider);
  }

  public static ChooseStudentPresenter newInstance(DynamicApi api) {
    return new ChooseStudentPresenter(api);
  }
}
