/*
 * Builds CircleDetailPresenter instances for Dagger. A DynamicApi is taken from the Provider on
 * each get() call, so each call yields its own presenter. newInstance builds one from an api the
 * caller passes in directly.
 */
package com.garlanix.tg.teacher.dynamic.presenter;

import com.garlanix.tg.teacher.api.DynamicApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CircleDetailPresenter_Factory implements Factory<CircleDetailPresenter> {
  private final Provider<DynamicApi> dynamicApiProvider;

  public CircleDetailPresenter_Factory(Provider<DynamicApi> dynamicApiProvider) {
    this.dynamicApiProvider = dynamicApiProvider;
  }

  @Override
  public CircleDetailPresenter get() {
    return new CircleDetailPresenter(dynamicApiProvider.get());
  }

  public static CircleDetailPresenter_Factory create(Provider<DynamicApi> dynamicApiProvider) {
    return new CircleDetailPresenter_Factory(dynamicApiProvider);
  }

  public static CircleDetailPresenter newInstance(DynamicApi dynamicApi) {
    return new CircleDetailPresenter(dynamicApi);
  }
}
