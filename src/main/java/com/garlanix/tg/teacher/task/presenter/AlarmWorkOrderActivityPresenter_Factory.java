/*
 * Dagger factory that builds AlarmWorkOrderActivityPresenter from a Provider of HomeApi. get()
 * asks the provider for a HomeApi on every call and constructs a new presenter, while newInstance
 * takes a HomeApi directly and skips the provider.
 */
package com.garlanix.tg.teacher.task.presenter;

import com.garlanix.tg.teacher.api.HomeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlarmWorkOrderActivityPresenter_Factory
    implements Factory<AlarmWorkOrderActivityPresenter> {
  private final Provider<HomeApi> homeApiProvider;

  public AlarmWorkOrderActivityPresenter_Factory(Provider<HomeApi> homeApiProvider) {  
    this.homeApiProvider = homeApiProvider;
  }

  @Override
  public AlarmWorkOrderActivityPresenter get() {  
    // No instance is cached, so two get() calls return two separate presenters.
    return new AlarmWorkOrderActivityPresenter(
        homeApiProvider.get()
      );
  }

  public static AlarmWorkOrderActivityPresenter_Factory create(Provider<HomeApi> homeApiProvider) {  
    return new AlarmWorkOrderActivityPresenter_Factory(homeApiProvider);
  }

  public static AlarmWorkOrderActivityPresenter newInstance(HomeApi homeApi) {
    return new AlarmWorkOrderActivityPresenter(homeApi);
  }
}
