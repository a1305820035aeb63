/*
 * Turns HttpModule.provideDynamicApi into a Factory for DynamicApi. On each get, Retrofit comes
 * from retrofitProvider and goes to the static provideDynamicApi. There the module builds the
 * proxy, and the result is checked for null.
 */
package com.garlanix.tg.teacher.di.module;

import com.garlanix.tg.teacher.api.DynamicApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideDynamicApiFactory implements Factory<DynamicApi> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideDynamicApiFactory(HttpModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DynamicApi get() {
    // Nothing is cached here: each call asks the provider for Retrofit again and the module
    // creates a fresh proxy.
    return provideDynamicApi(module, retrofitProvider.get());
  }

  public static HttpModule_ProvideDynamicApiFactory create(HttpModule module,
      Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideDynamicApiFactory(module, retrofitProvider);
  }

  public static DynamicApi provideDynamicApi(HttpModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideDynamicApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
