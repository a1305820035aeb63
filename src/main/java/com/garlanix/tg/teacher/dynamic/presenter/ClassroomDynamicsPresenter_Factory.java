/*
 * Builds ClassroomDynamicsPresenter instances for Dagger. A DynamicApi is drawn from the Provider
 * on each get() call, so each call returns a separate presenter. newInstance builds a presenter
 * from an api the caller already holds, without a provider.
 */
package com.garlanix.tg.teacher.dynamic.presenter;

import com.garlanix.tg.teacher.api.DynamicApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassroomDynamicsPresenter_Factory implements Factory<ClassroomDynamicsPresenter> {
  private final Provider<DynamicApi> dynamicApiProvider;

  public ClassroomDynamicsPresenter_Factory(Provider<DynamicApi> dynamicApiProvider) {
    this.dynamicApiProvider = dynamicApiProvider;
  }

  @Override
  public ClassroomDynamicsPresenter get() {
    return new ClassroomDynamicsPresenter(dynamicApiProvider.get());
  }

  public static ClassroomDynamicsPresenter_Factory create(Provider<DynamicApi> dynamicApiProvider) {
    return new ClassroomDynamicsPresenter_Factory(dynamicApiProvider);
  }

  public static ClassroomDynamicsPresenter newInstance(DynamicApi dynamicApi) {
    return new ClassroomDynamicsPresenter(dynamicApi);
  }
}
