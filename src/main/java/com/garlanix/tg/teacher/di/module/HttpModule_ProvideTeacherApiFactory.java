/*
 * Adapts HttpModule.provideTeacherApi to a Factory for TeacherApi. get resolves Retrofit through
 * retrofitProvider and passes it to the static provideTeacherApi. That method asks the module to
 * create the proxy and rejects a null result.
 */
package com.garlanix.tg.teacher.di.module;

import com.garlanix.tg.teacher.api.TeacherApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideTeacherApiFactory implements Factory<TeacherApi> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideTeacherApiFactory(HttpModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TeacherApi get() {
    // A new TeacherApi proxy is produced on every call, since neither this factory nor the module
    // method caches it.
    return provideTeacherApi(module, retrofitProvider.get());
  }

  public static HttpModule_ProvideTeacherApiFactory create(HttpModule module,
      Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideTeacherApiFactory(module, retrofitProvider);
  }

  public static TeacherApi provideTeacherApi(HttpModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideTeacherApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
