/*
 * Adapts HttpModule.provideApkUpdateApi to a Factory for ApkUpdateApi. get resolves Retrofit
 * through retrofitProvider and passes it to the static provideApkUpdateApi. That method asks the
 * module to create the API proxy and throws if the result is null.
 */
package com.garlanix.tg.teacher.di.module;

import com.garlanix.tg.teacher.api.ApkUpdateApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideApkUpdateApiFactory implements Factory<ApkUpdateApi> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideApkUpdateApiFactory(HttpModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApkUpdateApi get() {
    // Retrofit is fetched on each get, so every call yields a new proxy from the module even when
    // the Retrofit is shared.
    return provideApkUpdateApi(module, retrofitProvider.get());
  }

  public static HttpModule_ProvideApkUpdateApiFactory create(HttpModule module,
      Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideApkUpdateApiFactory(module, retrofitProvider);
  }

  public static ApkUpdateApi provideApkUpdateApi(HttpModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideApkUpdateApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
