/*
 * Exposes HttpModule.provideRetrofit as a Factory for Retrofit. get takes the application from
 * applicationProvider and passes it to the static provideRetrofit. That method returns the
 * module's Retrofit, or throws if it is null.
 */
package com.garlanix.tg.teacher.di.module;

import com.garlanix.tg.teacher.TeacherApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final HttpModule module;

  private final Provider<TeacherApplication> applicationProvider;

  public HttpModule_ProvideRetrofitFactory(HttpModule module,
      Provider<TeacherApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Retrofit get() {
    // The application is resolved on every call even though HttpModule.provideRetrofit does not
    // read it. The Retrofit returned is the one ServiceGenerager holds.
    return provideRetrofit(module, applicationProvider.get());
  }

  public static HttpModule_ProvideRetrofitFactory create(HttpModule module,
      Provider<TeacherApplication> applicationProvider) {
    return new HttpModule_ProvideRetrofitFactory(module, applicationProvider);
  }

  public static Retrofit provideRetrofit(HttpModule instance, TeacherApplication application) {
    // A null Retrofit from ServiceGenerager would surface here as a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideRetrofit(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
