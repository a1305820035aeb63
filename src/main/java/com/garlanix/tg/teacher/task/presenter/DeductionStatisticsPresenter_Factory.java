/*
 * Dagger factory for DeductionStatisticsPresenter. get() obtains a HomeApi from homeApiProvider
 * each time and constructs a new presenter. newInstance builds one directly from a supplied
 * HomeApi.
 */
package com.garlanix.tg.teacher.task.presenter;

import com.garlanix.tg.teacher.api.HomeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeductionStatisticsPresenter_Factory
    implements Factory<DeductionStatisticsPresenter> {
  private final Provider<HomeApi> homeApiProvider;

  public DeductionStatisticsPresenter_Factory(Provider<HomeApi> homeApiProvider) {  
    this.homeApiProvider = homeApiProvider;
  }

  @Override
  public DeductionStatisticsPresenter get() {  
    // Nothing is memoised here, so repeated get() calls create separate presenters.
    return new DeductionStatisticsPresenter(
        homeApiProvider.get()
      );
  }

  public static DeductionStatisticsPresenter_Factory create(Provider<HomeApi> homeApiProvider) {  
    return new DeductionStatisticsPresenter_Factory(homeApiProvider);
  }

  public static DeductionStatisticsPresenter newInstance(HomeApi homeApi) {
    return new DeductionStatisticsPresenter(homeApi);
  }
}
