/*
 * Dagger Factory for CreateLiveRoomPresenter. get asks the held provider for a LiveApi at call
 * time and passes it to newInstance, so each get builds a new presenter. create only wraps a
 * provider, and newInstance calls the injected constructor directly.
 */
package com.garlanix.tg.teacher.ui.live.presenter;

import com.garlanix.tg.teacher.api.LiveApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateLiveRoomPresenter_Factory implements Factory<CreateLiveRoomPresenter> {
  private final Provider<LiveApi> liveApiProvider;

  public CreateLiveRoomPresenter_Factory(Provider<LiveApi> liveApiProvider) {
    this.liveApiProvider = liveApiProvider;
  }

  @Override
  public CreateLiveRoomPresenter get() {
    return newInstance(liveApiProvider.get());
  }

  public static CreateLiveRoomPresenter_Factory create(Provider<LiveApi> liveApiProvider) {
    return new CreateLiveRoomPresenter_Factory(liveApiProvider);
  }

  public static CreateLiveRoomPresenter newInstance(LiveApi liveApi) {
    return new CreateLiveRoomPresenter(liveApi);
  }
}
