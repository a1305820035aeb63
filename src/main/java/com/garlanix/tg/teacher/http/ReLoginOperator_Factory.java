/*
 * Dagger factory that builds a ReLoginOperator, pulling a TeacherApi from the provider on each get
 * call; newInstance builds one from an API passed in directly.
 */
package com.garlanix.tg.teacher.http;

import com.garlanix.tg.teacher.api.TeacherApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A factory for creating {@link ReLoginOperator} instances.
 */
public final class ReLoginOperator_Factory implements Factory<ReLoginOperator> {

  private final Provider<TeacherApi> loginApiProvider;

  public ReLoginOperator_Factory(Provider<TeacherApi> loginApiProvider) {
    this.loginApiProvider = loginApiProvider;
  }

  public static ReLoginOperator_Factory create(Provider<TeacherApi> loginApiProvider) {
      return new ReLoginOperator_Factory(loginApiProvider);
  }

  public static ReLoginOperator newInstance(TeacherApi loginApi) {
      return new ReLoginOperator(loginApi);
  }

  @Override
  public ReLoginOperator get() {
      // There is no caching here, so each get returns a new ReLoginOperator.
      return new ReLoginOperator(loginApiProvider.get());
    }

}
