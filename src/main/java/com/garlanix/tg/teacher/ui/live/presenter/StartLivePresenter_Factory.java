/*
 * Dagger factory for StartLivePresenter: get() asks the LiveApi provider for an instance on each
 * call and hands it to newInstance, which calls the injected constructor, while create wraps a
 * provider in a new factory.
 */
package com.garlanix.tg.teacher.ui.live.presenter;

import com.garlanix.tg.teacher.api.LiveApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartLivePresenter_Factory implements Factory<StartLivePresenter> {
  private final Provider<LiveApi> liveApiProvider;

  public StartLivePresenter_Factory(Provider<LiveApi> liveApiProvider) {
    this.liveApiProvider = liveApiProvider;
  }

  @Override
  public StartLivePresenter get() {
    return newInstance(liveApiProvider.get());
  }

  public static StartLivePresenter_Factory create(Provider<LiveApi> liveApiProvider) {
    return new StartLivePresenter_Factory(liveApiProvider);
  }

  public static StartLivePresenter newInstance(LiveApi liveApi) {
    return new StartLivePresenter(liveApi);
  }
}
