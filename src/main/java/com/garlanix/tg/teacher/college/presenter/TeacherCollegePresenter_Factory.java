/*
 * Gives Dagger TeacherCollegePresenter instances. get() takes a HomeApi from the provider and
 * builds a new presenter each time, and newInstance builds one from a HomeApi passed in.
 */
package com.garlanix.tg.teacher.college.presenter;

import com.garlanix.tg.teacher.api.HomeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeacherCollegePresenter_Factory implements Factory<TeacherCollegePresenter> {
  private final Provider<HomeApi> teacherCollegeApiProvider;

  public TeacherCollegePresenter_Factory(Provider<HomeApi> teacherCollegeApiProvider) {
    this.teacherCollegeApiProvider = teacherCollegeApiProvider;
  }

  @Override
  public TeacherCollegePresenter get() {
    // Nothing is cached, so every call yields a separate presenter.
    return new TeacherCollegePresenter(teacherCollegeApiProvider.get());
  }

  public static TeacherCollegePresenter_Factory create(
      Provider<HomeApi> teacherCollegeApiProvider) {
    return new TeacherCollegePresenter_Factory(teacherCollegeApiProvider);
  }

  public static TeacherCollegePresenter newInstance(HomeApi teacherCollegeApi) {
    return new TeacherCollegePresenter(teacherCollegeApi);
  }
}
