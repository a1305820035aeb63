/*
 * Dagger factory for StudentsOutOfClassPresenter. Each get() pulls a HomeApi from the provider and
 * builds a new presenter, so no instance is cached. create wraps a provider, and newInstance
 * builds a presenter directly from a HomeApi it is given.
 */
package com.garlanix.tg.teacher.ui.temporaryClasses.presenter;

import com.garlanix.tg.teacher.api.HomeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudentsOutOfClassPresenter_Factory implements Factory<StudentsOutOfClassPresenter> {
  private final Provider<HomeApi> mHomeApiProvider;

  public StudentsOutOfClassPresenter_Factory(Provider<HomeApi> mHomeApiProvider) {
    this.mHomeApiProvider = mHomeApiProvider;
  }

  @Override
  public StudentsOutOfClassPresenter get() {
    return new StudentsOutOfClassPresenter(mHomeApiProvider.get());
  }

  public static StudentsOutOfClassPresenter_Factory create(Provider<HomeApi> mHomeApiProvider) {
    return new StudentsOutOfClassPresenter_Factory(mHomeApiProvider);
  }

  public static StudentsOutOfClassPresenter newInstance(HomeApi mHomeApi) {
    return new StudentsOutOfClassPresenter(mHomeApi);
  }
}
