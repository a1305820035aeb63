/*
 * Dagger factory for AlarmWorkOrderPresenter. Each get() fetches a HomeApi from the provider and
 * creates a fresh presenter. newInstance does the same from an explicit HomeApi without going
 * through a Provider.
 */
package com.garlanix.tg.teacher.task.presenter;

import com.garlanix.tg.teacher.api.HomeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlarmWorkOrderPresenter_Factory
    implements Factory<AlarmWorkOrderPresenter> {
  private final Provider<HomeApi> homeApiProvider;

  public AlarmWorkOrderPresenter_Factory(Provider<HomeApi> homeApiProvider) {  
    this.homeApiProvider = homeApiProvider;
  }

  @Override
  public AlarmWorkOrderPresenter get() {  
    // No instance is kept between calls, so each get() returns a new presenter.
    return new AlarmWorkOrderPresenter(
        homeApiProvider.get()
      );
  }

  public static AlarmWorkOrderPresenter_Factory create(Provider<HomeApi> homeApiProvider) {  
    return new AlarmWorkOrderPresenter_Factory(homeApiProvider);
  }

  public static AlarmWorkOrderPresenter newInstance(HomeApi homeApi) {
    return new AlarmWorkOrderPresenter(homeApi);
  }
}
