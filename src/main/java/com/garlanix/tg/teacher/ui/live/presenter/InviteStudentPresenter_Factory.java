/*
 * Dagger Factory for InviteStudentPresenter. get asks the held provider for a LiveApi at call time
 * and hands it to newInstance, so every get builds a new presenter. create only wraps the
 * provider, and newInstance calls the injected constructor directly.
 */
package com.garlanix.tg.teacher.ui.live.presenter;

import com.garlanix.tg.teacher.api.LiveApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteStudentPresenter_Factory implements Factory<InviteStudentPresenter> {
  private final Provider<LiveApi> liveApiProvider;

  public InviteStudentPresenter_Factory(Provider<LiveApi> liveApiProvider) {
    this.liveApiProvider = liveApiProvider;
  }

  @Override
  public InviteStudentPresenter get() {
    return newInstance(liveApiProvider.get());
  }

  public static InviteStudentPresenter_Factory create(Provider<LiveApi> liveApiProvider) {
    return new InviteStudentPresenter_Factory(liveApiProvider);
  }

  public static InviteStudentPresenter newInstance(LiveApi liveApi) {
    return new InviteStudentPresenter(liveApi);
  }
}
