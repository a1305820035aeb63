/*
 * Dagger factory for AlarmWorkOrderDetailPresenter. get() pulls a HomeApi from homeApiProvider on
 * each call and builds a new presenter. The static newInstance builds one from a HomeApi the
 * caller already has.
 */
package com.garlanix.tg.teacher.task.presenter;

import com.garlanix.tg.teacher.api.HomeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlarmWorkOrderDetailPresenter_Factory
    implements Factory<AlarmWorkOrderDetailPresenter> {
  private final Provider<HomeApi> homeApiProvider;

  public AlarmWorkOrderDetailPresenter_Factory(Provider<HomeApi> homeApiProvider) {  
    this.homeApiProvider = homeApiProvider;
  }

  @Override
  public AlarmWorkOrderDetailPresenter get() {  
    // The provider is queried on every get(), so the HomeApi each presenter receives depends on
    // how that provider is scoped.
    return new AlarmWorkOrderDetailPresenter(
        homeApiProvider.get()
      );
  }

  public static AlarmWorkOrderDetailPresenter_Factory create(Provider<HomeApi> homeApiProvider) {  
    return new AlarmWorkOrderDetailPresenter_Factory(homeApiProvider);
  }

  public static AlarmWorkOrderDetailPresenter newInstance(HomeApi homeApi) {
    return new AlarmWorkOrderDetailPresenter(homeApi);
  }
}
