/*
 * Wraps HttpModule.provideLeaveApi as a Factory for LeaveApi. Every get pulls Retrofit from
 * retrofitProvider and passes it to the static provideLeaveApi. That method returns the module's
 * proxy and refuses a null result.
 */
package com.garlanix.tg.teacher.di.module;

import com.garlanix.tg.teacher.api.LeaveApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideLeaveApiFactory implements Factory<LeaveApi> {
  private final HttpModule module;

  /**
   * Resolving Retrofit lazily through this Provider defers the request until a LeaveApi is asked
   * for.
   */
  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideLeaveApiFactory(HttpModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LeaveApi get() {
    return provideLeaveApi(module, retrofitProvider.get());
  }

  public static HttpModule_ProvideLeaveApiFactory create(HttpModule module,
      Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideLeaveApiFactory(module, retrofitProvider);
  }

  public static LeaveApi provideLeaveApi(HttpModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideLeaveApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
