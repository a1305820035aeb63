/*
 * Exposes HttpModule.provideLiveApi as a Factory for LiveApi. get fetches Retrofit from
 * retrofitProvider, and the static provideLiveApi has the module create the proxy and throws on
 * null.
 */
package com.garlanix.tg.teacher.di.module;

import com.garlanix.tg.teacher.api.LiveApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideLiveApiFactory implements Factory<LiveApi> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideLiveApiFactory(HttpModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LiveApi get() {
    // Each call builds a new LiveApi proxy; only the Retrofit behind it may be shared, depending
    // on the provider.
    return provideLiveApi(module, retrofitProvider.get());
  }

  public static HttpModule_ProvideLiveApiFactory create(HttpModule module,
      Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideLiveApiFactory(module, retrofitProvider);
  }

  public static LiveApi provideLiveApi(HttpModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideLiveApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
