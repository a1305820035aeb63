/*
 * Dagger factory for MyLivePresenter: get() asks the LiveApi provider for an instance on each call
 * and passes it to newInstance, which just calls the presenter's constructor, while create wraps a
 * provider in a new factory.
 */
package com.garlanix.tg.teacher.ui.live.presenter;

import com.garlanix.tg.teacher.api.LiveApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyLivePresenter_Factory implements Factory<MyLivePresenter> {
  private final Provider<LiveApi> liveApiProvider;

  public MyLivePresenter_Factory(Provider<LiveApi> liveApiProvider) {
    this.liveApiProvider = liveApiProvider;
  }

  @Override
  public MyLivePresenter get() {
    return newInstance(liveApiProvider.get());
  }

  public static MyLivePresenter_Factory create(Provider<LiveApi> liveApiProvider) {
    return new MyLivePresenter_Factory(liveApiProvider);
  }

  public static MyLivePresenter newInstance(LiveApi liveApi) {
    return new MyLivePresenter(liveApi);
  }
}
