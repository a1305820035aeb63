/*
 * Dagger Factory for MyInfoPresenter that holds one provider for LiveApi and one for TeacherApi.
 * get asks both providers at call time in constructor order and passes the results to newInstance,
 * so each get builds a new presenter. create only wraps the two providers. newInstance calls the
 * injected constructor directly for callers that already hold both APIs.
 */
package com.garlanix.tg.teacher.ui.live.presenter;

import com.garlanix.tg.teacher.api.LiveApi;
import com.garlanix.tg.teacher.api.TeacherApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyInfoPresenter_Factory implements Factory<MyInfoPresenter> {
  private final Provider<LiveApi> liveApiProvider;

  private final Provider<TeacherApi> teacherApiProvider;

  public MyInfoPresenter_Factory(Provider<LiveApi> liveApiProvider, Provider<TeacherApi> teacherApiProvider) {
    this.liveApiProvider = liveApiProvider;
    this.teacherApiProvider = teacherApiProvider;
  }

  @Override
  public MyInfoPresenter get() {
    return newInstance(liveApiProvider.get(), teacherApiProvider.get());
  }

  public static MyInfoPresenter_Factory create(Provider<LiveApi> liveApiProvider, Provider<TeacherApi> teacherApiProvider) {
    return new MyInfoPresenter_Factory(liveApiProvider, teacherApiProvider);
  }

  public static MyInfoPresenter newInstance(LiveApi liveApi, TeacherApi teacherApi) {
    return new MyInfoPresenter(liveApi, teacherApi);
  }
}
