/*
 * Adapts HttpModule.provideBankCardApi to a Factory for BankCardApi. Each get obtains Retrofit
 * from its provider, and the static provideBankCardApi has the module create the proxy and rejects
 * null.
 */
package com.garlanix.tg.teacher.di.module;

import com.garlanix.tg.teacher.ui.pay.api.BankCardApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideBankCardApiFactory implements Factory<BankCardApi> {
  private final HttpModule module;

  /**
   * Kept as a Provider so that Retrofit is only resolved when the API is actually requested, not
   * when the factory is created.
   */
  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideBankCardApiFactory(HttpModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BankCardApi get() {
    return provideBankCardApi(module, retrofitProvider.get());
  }

  public static HttpModule_ProvideBankCardApiFactory create(HttpModule module,
      Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideBankCardApiFactory(module, retrofitProvider);
  }

  public static BankCardApi provideBankCardApi(HttpModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideBankCardApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
