/*
 * Wraps HttpModule.provideHomeApi as a Factory for HomeApi. get takes Retrofit from
 * retrofitProvider, and the static provideHomeApi asks the module for the proxy, then throws if it
 * is null.
 */
package com.garlanix.tg.teacher.di.module;

import com.garlanix.tg.teacher.api.HomeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideHomeApiFactory implements Factory<HomeApi> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideHomeApiFactory(HttpModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HomeApi get() {
    // The provider decides whether the Retrofit is shared; the proxy returned is new on every
    // call.
    return provideHomeApi(module, retrofitProvider.get());
  }

  public static HttpModule_ProvideHomeApiFactory create(HttpModule module,
      Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideHomeApiFactory(module, retrofitProvider);
  }

  public static HomeApi provideHomeApi(HttpModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideHomeApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
