/*
 * Dagger factory for MyTaskPresenter. Each get() call pulls a HomeApi from the provider and
 * returns a new presenter. newInstance builds one from a HomeApi passed in directly.
 */
package com.garlanix.tg.teacher.task.presenter;

import com.garlanix.tg.teacher.api.HomeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyTaskPresenter_Factory
    implements Factory<MyTaskPresenter> {
  private final Provider<HomeApi> homeApiProvider;

  public MyTaskPresenter_Factory(Provider<HomeApi> homeApiProvider) {  
    this.homeApiProvider = homeApiProvider;
  }

  @Override
  public MyTaskPresenter get() {  
    // A new presenter is created on every get(), and no instance is shared.
    return new MyTaskPresenter(
        homeApiProvider.get()
      );
  }

  public static MyTaskPresenter_Factory create(Provider<HomeApi> homeApiProvider) {  
    return new MyTaskPresenter_Factory(homeApiProvider);
  }

  public static MyTaskPresenter newInstance(HomeApi homeApi) {
    return new MyTaskPresenter(homeApi);
  }
}
