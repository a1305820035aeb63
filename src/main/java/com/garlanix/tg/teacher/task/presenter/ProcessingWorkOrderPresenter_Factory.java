/*
 * Dagger factory for ProcessingWorkOrderPresenter. get() asks homeApiProvider for a HomeApi on
 * each call and builds a new presenter. The static newInstance does the same with a HomeApi
 * supplied by the caller.
 */
package com.garlanix.tg.teacher.task.presenter;

import com.garlanix.tg.teacher.api.HomeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProcessingWorkOrderPresenter_Factory
    implements Factory<ProcessingWorkOrderPresenter> {
  private final Provider<HomeApi> homeApiProvider;

  public ProcessingWorkOrderPresenter_Factory(Provider<HomeApi> homeApiProvider) {  
    this.homeApiProvider = homeApiProvider;
  }

  @Override
  public ProcessingWorkOrderPresenter get() {  
    // The provider is consulted on every get(), and the presenter is never cached.
    return new ProcessingWorkOrderPresenter(
        homeApiProvider.get()
      );
  }

  public static ProcessingWorkOrderPresenter_Factory create(Provider<HomeApi> homeApiProvider) {  
    return new ProcessingWorkOrderPresenter_Factory(homeApiProvider);
  }

  public static ProcessingWorkOrderPresenter newInstance(HomeApi homeApi) {
    return new ProcessingWorkOrderPresenter(homeApi);
  }
}
